/*
 * Clears a pending-delete record once a Play services Task reports success, by opening
 * BibleDatabaseHelper on the holder's context and deleting the row for key, with the same steps
 * for every mode.
 */
package app.bible.ui;

import android.content.Context;

import provider.ContextHolder;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SyncSuccessListener implements OnSuccessListener {

    public final int mode;

    public final ContextHolder holder;

    /**
     * Identifies the pending-delete record and is passed unchanged to deletePendingDelete.
     */
    public final String key;

    public SyncSuccessListener(ContextHolder holder, String key, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.key = key;
    }

    public final void onSuccess(Object response) {
        switch (this.mode) {
            case 0: {
                // Any exception, including a failed cast of holder.context to Context, is
                // swallowed, leaving the record in place and letting the callback end normally.
                try {
                    BibleDatabaseHelper dbHelper = new BibleDatabaseHelper((Context) this.holder.context);
                    dbHelper.deletePendingDelete(key);
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                try {
                    BibleDatabaseHelper dbHelper = new BibleDatabaseHelper((Context) this.holder.context);
                    dbHelper.deletePendingDelete(key);
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                try {
                    BibleDatabaseHelper dbHelper = new BibleDatabaseHelper((Context) this.holder.context);
                    dbHelper.deletePendingDelete(key);
                } catch (Exception ignored) {
                }
            }
        }

    }
}
