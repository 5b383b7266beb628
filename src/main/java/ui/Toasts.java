package ui;

import android.content.Context;

import util.Messages;

/**
 * Same toast helper as util.Messages, under the name the account-creation callback uses.
 */
public final class Toasts {
    public static void show(Context context, String message) {
        Messages.show(context, message);
    }
}
