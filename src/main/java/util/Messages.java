/*
 * One static helper wraps Toast.makeText with the short duration. A Toast needs a thread with a
 * looper, normally the UI thread.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast messages for the account screens.
 */
public final class Messages {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
