package b3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of a note upload (kind 17). Nothing is left to do: a note saved while offline was
 * already queued for a later upload before the call.
 */
public final class e implements OnCompleteListener {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
    }
}
