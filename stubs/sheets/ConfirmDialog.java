// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog under a shrunk name (sheets.ConfirmDialog);
// cancelable mirrors the sheet's own flag, set before show.
package sheets;

import android.content.Context;

public class ConfirmDialog extends G2.o_2 {
    public boolean cancelable;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (cancelable) setCancelable(true);
        super.show();
    }
}
