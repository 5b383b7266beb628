// Stands in for androidx.appcompat.view.menu.MenuBuilder under its shrunk name (l.k_2): holds the
// popup's menu so k.h can inflate into it.
package l;

import android.view.Menu;

public class k_2 {
    public final Menu menu;

    public k_2(Menu menu) {
        this.menu = menu;
    }
}
