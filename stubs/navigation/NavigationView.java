// Stand-in for material NavigationView with its inset internals (absent from the served material 1.4.0).
package navigation;

import android.content.Context;

import insets.InsetsLayout;

public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public int[] u = new int[2];
    public InsetsLayout r = new InsetsLayout();
    public boolean x, y;

    public NavigationView(Context context) { super(context); }

    /** Predictive-back helper, its inset flag and bottom inset (material >= 1.10 internals). */
    public NavDrawerState E_3 = new NavDrawerState();
    public boolean A;
    public int z;

    /** Re-applies the drawer shape for a new size. */
    public void g(int width, int height) {}

    public void setDrawLeftInsetForeground(boolean draw) {}
    public void setDrawRightInsetForeground(boolean draw) {}
}
