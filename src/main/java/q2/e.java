package q2;

import android.content.Context;

import util.Messages;

/**
 * Same toast helper as util.Messages, under the name the login screen uses (Y = show).
 */
public final class e {
    public static void Y(Context context, String message) {
        Messages.show(context, message);
    }
}
