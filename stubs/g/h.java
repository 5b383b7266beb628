// Stands in for androidx.appcompat.app.AlertDialog under its shrunk name (what G2.f_2.a() builds).
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class h extends AlertDialog {
    public h(Context context, int themeResId) {
        super(context, themeResId);
    }
}
