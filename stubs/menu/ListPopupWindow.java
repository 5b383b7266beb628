// Stand-in for appcompat CascadingMenuPopup (list of shown popups).
package menu;

import android.view.View;

import java.util.ArrayList;

public class ListPopupWindow {
    public final ArrayList items = new ArrayList();
    public View anchor;

    /**
     * Always false here, unlike appcompat, which reports a shown popup.
     */
    public boolean isShowing() { return false; }
    public void dismiss() {}
}
