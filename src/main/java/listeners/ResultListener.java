/*
 * Logs under "CloudData". Every kind other than 14 gets the bookmarks message, so kind 15 and any
 * unknown kind log the same line.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of a cloud wipe on the profile screen: kind 14 the notes, 15 the bookmarks.
 */
public final class ResultListener implements OnSuccessListener {
    public final int kind;

    public ResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("CloudData", kind == 14 ? "Notes deleted" : "Bookmarks deleted");
    }
}
