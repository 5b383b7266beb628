/*
 * Only logs under the "CloudData" tag; the result object is ignored, and kind does not change the
 * message.
 */
package events;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of the highlights wipe on the profile screen.
 */
public final class SuccessHandler implements OnSuccessListener {
    public final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("CloudData", "Highlights deleted");
    }
}
