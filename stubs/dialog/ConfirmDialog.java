// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog under a shrunk name (dialog.ConfirmDialog).
package dialog;

import android.content.Context;

public class ConfirmDialog extends G2.o_2 {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
