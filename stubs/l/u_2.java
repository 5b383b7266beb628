// Stands in for androidx.appcompat.view.menu.MenuPopupHelper under its shrunk name (l.u_2):
// b() is isShowing(), e the anchor view, d(...) shows the popup menu it belongs to.
package l;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class u_2 {
    private final Q0.h owner;
    private boolean showing;
    /** The anchor view. */
    public View e;

    public u_2(Q0.h owner, View anchor) {
        this.owner = owner;
        this.e = anchor;
    }

    /** isShowing(). */
    public final boolean b() { return showing; }

    /** Shows the popup (offsets and flags are not used). */
    public final void d(int x, int y, boolean useOffsets, boolean showTitle) {
        PopupMenu popup = owner.popup;
        popup.setOnMenuItemClickListener(owner.e);
        popup.setOnDismissListener(menu -> showing = false);
        showing = true;
        popup.show();
    }
}
