// Stands in for a shrunk DialogInterface.OnClickListener (L1.e) used as the negative button of the
// delete dialogs: it closes the dialog, whatever the kind.
package L1;

import android.content.DialogInterface;

public final class e implements DialogInterface.OnClickListener {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
