// Stand-in for appcompat AppCompatSpinner.DropdownPopup.
package widget;

import android.graphics.Rect;
import android.view.View;

public class MenuDropdown {
    public View owner;
    public final Rect visibleRect = new Rect();

    public void updateContentWidth() {}
    /**
     * Both calls do nothing here; appcompat's popup opens and closes its window.
     */
    public void show() {}
    public void dismiss() {}
}
