// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog under its shrunk name (G2.o_2).
package G2;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class o_2 extends BottomSheetDialog {
    /** Dismiss-with-animation flag, set before show(). */
    public boolean s;

    public o_2(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (s) {
            setDismissWithAnimation(true);
        }
        super.show();
    }
}
