/*
 * The two constructors fill different fields: the kind one leaves view null, and the view one sets
 * kind to 0. onComplete ignores the task either way, including a failed one.
 */
package sync;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kinds 16 and 17 complete the cloud upload of a highlight or bookmark, or of a note; nothing
 * more is done here (an add made offline stays queued for the pending-upload pass). Built with a
 * view it is the keyboard controller the system bar controllers take.
 */
public final class SyncCompleteListener implements OnCompleteListener {
    public final int kind;
    public final View view;

    public SyncCompleteListener(int kind) {
        this.kind = kind;
        this.view = null;
    }

    public SyncCompleteListener(View view) {
        this.kind = 0;
        this.view = view;
    }

    @Override
    public void onComplete(Task task) {
    }
}
