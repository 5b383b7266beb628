package sync;

import android.content.Context;

/**
 * provider.ContextHolder under the name PendingAdd and PendingDelete use.
 */
public class ContextHolder extends util.ContextHolder {
    public ContextHolder(Context context) {
        super(context);
    }
}
