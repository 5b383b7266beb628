// Stands in for androidx.appcompat.view.SupportMenuInflater under its shrunk name (k.h).
package k;

import android.content.Context;
import android.view.MenuInflater;

public class h {
    private final Context context;

    public h(Context context) {
        this.context = context;
    }

    /** Inflates menuRes into the menu the l.k_2 holds. */
    public final void inflate(int menuRes, l.k_2 menu) {
        new MenuInflater(context).inflate(menuRes, menu.menu);
    }
}
