// Stand-in for material NavigationMenuPresenter's inset fields.
package insets;

import android.view.View;
import android.view.ViewGroup;

public class InsetsLayout {
    public boolean behindStatusBar;
    public int defaultTopPadding;
    public ViewGroup header;
    public View menuView;
}
