// Stand-in for material NavigationView with its inset internals (absent from the served material 1.4.0).
package navigation;

import android.content.Context;

import insets.InsetsLayout;

public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public int[] tmpLocation = new int[2];
    public InsetsLayout presenter = new InsetsLayout();
    public boolean topInsetScrimEnabled, bottomInsetScrimEnabled;

    public NavigationView(Context context) { super(context); }

    /** Predictive-back helper, its inset flag and bottom inset (material >= 1.10 internals). */
    public NavDrawerState backOrchestrator = new NavDrawerState();
    public boolean drawerLayoutCornerSizeBackAnimationEnabled;
    public int drawerLayoutCornerSize;

    /** Re-applies the drawer shape for a new size. */
    public void maybeUpdateCornerSizeForDrawerLayout(int width, int height) {}

    public void setDrawLeftInsetForeground(boolean draw) {}
    public void setDrawRightInsetForeground(boolean draw) {}
}
