/*
 * Two unrelated static helpers that keep no state. read turns any stored value into text with
 * toString, so a stored number 5 comes back as "5". write stores a string with apply, which
 * returns before the disk write.
 */
package util;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;

/**
 * Small helpers for saved preferences and for reading a text value out of a cloud snapshot.
 */
public class PrefsWriter {

    /** Returns the value stored under key in the snapshot as text, or null when there is none. */
    public static String read(DataSnapshot snapshot, String key) {
        Object value = snapshot.child(key).getValue();
        return value == null ? null : value.toString();
    }

    /** Saves value under key. */
    public static void write(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
