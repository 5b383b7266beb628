// Stand-in for appcompat StandardMenuPopup's helper.
package menu;

import android.view.View;

import widget.MenuPopup;

public class PopupMenuHelper {
    public MenuPopup popup;
    public View anchor;

    /**
     * Always false here, unlike appcompat while shown.
     */
    public boolean isShowing() { return false; }
    public void dismiss() {}
}
