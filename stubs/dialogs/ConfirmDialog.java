// Stands in for com.google.material BottomSheetDialog under the name dialogs.ConfirmDialog (one of
// the shrunk names of G2.o_2); contentSet is its dismiss-with-animation flag, set before show().
package dialogs;

import android.content.Context;

public class ConfirmDialog extends G2.o_2 {
    public boolean contentSet;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (contentSet) {
            setDismissWithAnimation(true);
        }
        super.show();
    }
}
