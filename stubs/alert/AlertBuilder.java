// Stands in for the same styled-dialog builder under its other name (alert.AlertBuilder), no-arg form.
// (Context) form: androidx.appcompat.app.AlertDialog.Builder under this name: params holds icon,
// title and message (compat.AlertParams), applied when the dialog is shown.
package alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertBuilder extends alerts.AlertBuilder {
    private AlertDialog.Builder builder;
    /** The (Context) form's params. */
    public Object params;

    public AlertBuilder() {
    }

    public AlertBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.params = new compat.AlertParams();
    }

    /** AlertDialog.Builder.setPositiveButton. */
    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** The cancel button: setNegativeButton("Cancel", listener). */
    public AlertBuilder setCancelAction(DialogInterface.OnClickListener listener) {
        builder.setNegativeButton("Cancel", listener);
        return this;
    }

    /** Applies params and shows the dialog. */
    public AlertDialog show() {
        compat.AlertParams p = (compat.AlertParams) params;
        if (p.iconId != 0) builder.setIcon(p.iconId);
        if (p.title != null) builder.setTitle(p.title);
        if (p.message != null) builder.setMessage(p.message);
        return builder.show();
    }
}
