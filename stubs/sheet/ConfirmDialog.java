// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog under a shrunk name (sheet.ConfirmDialog);
// dismissAnimated mirrors the sheet's dismissWithAnimation flag, set before show.
package sheet;

import android.content.Context;

public class ConfirmDialog extends G2.o_2 {
    public boolean dismissAnimated;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        setDismissWithAnimation(dismissAnimated);
        super.show();
    }
}
