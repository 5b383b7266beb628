// Stands in for a DialogInterface.OnClickListener used as the negative button of the
// delete dialogs: it closes the dialog, whatever the kind.
package dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
