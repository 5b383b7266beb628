/*
 * Lets one class serve as both the success listener and the completion listener of the cloud
 * Tasks; both callbacks return without reading their argument.
 */
package app.inject;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Merged Task listeners of the cloud sync. Kind 13 is the value written with an error report,
 * 14, 17 and 18 follow a cloud delete (bookmark, highlight, note) and 16 the error-report upload.
 * Nothing more is left to do once the cloud has answered.
 */
public final class BookmarkSyncListener implements OnSuccessListener, OnCompleteListener {
    public final int kind;

    public BookmarkSyncListener(int kind) {
        this.kind = kind;
    }

    /**
     * kind is not consulted, so every kind behaves the same.
     */
    @Override
    public void onSuccess(Object result) {
    }

    /**
     * A failed Task reaches onComplete too, and is passed over just like a success.
     */
    @Override
    public void onComplete(Task task) {
    }
}
