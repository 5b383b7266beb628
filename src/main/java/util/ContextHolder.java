package util;

import android.content.Context;

/**
 * provider.ContextHolder under the name SyncSuccessListener uses.
 */
public class ContextHolder extends provider.ContextHolder {
    public ContextHolder(Context context) {
        super(context);
    }
}
