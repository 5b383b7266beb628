// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog under a shrunk name (app.dialog.ConfirmDialog);
// configured mirrors the sheet's dismissWithAnimation flag, set before show.
package app.dialog;

import android.content.Context;

public class ConfirmDialog extends G2.o_2 {
    public boolean configured;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        setDismissWithAnimation(configured);
        super.show();
    }
}
