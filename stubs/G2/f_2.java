// Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder under its shrunk name:
// b holds the params (g.d_2), e/d set the positive/negative buttons, f() shows and a() creates a g.h.
package G2;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class f_2 extends MaterialAlertDialogBuilder {
    public final g.d_2 b = new g.d_2();
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public f_2(Context context) {
        super(context);
    }

    public f_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public f_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        setPositiveButton(text, listener);
        return this;
    }

    public f_2 d(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        setNegativeButton(android.R.string.cancel, listener);
        return this;
    }

    public g.h f() {
        g.h dialog = a();
        dialog.show();
        return dialog;
    }

    public g.h a() {
        g.h dialog = new g.h(getContext(), 0);
        if (b.c != 0) dialog.setIcon(b.c);
        if (b.e != null) dialog.setTitle(b.e);
        if (b.g != null) dialog.setMessage(b.g);
        if (b.p != null) dialog.setView(b.p);
        if (positiveListener != null || positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeListener != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), negativeListener);
        }
        return dialog;
    }
}
