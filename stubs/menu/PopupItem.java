// Stand-in for appcompat CascadingMenuPopup.CascadingMenuInfo.
package menu;

import widget.MenuPopup;

public class PopupItem {
    public MenuPopup window;
}
