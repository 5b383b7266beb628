// Stand-in for androidx.core.view.WindowInsetsCompat (served) under its used name: wraps it.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class ViewInsets {
    public static final ViewInsets CONSUMED = new ViewInsets(WindowInsetsCompat.CONSUMED);
    public final WindowInsetsCompat compat;
    public final InsetsImpl impl;

    public ViewInsets(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new InsetsImpl(compat);
    }

    public int bottomInset() { return compat.getSystemWindowInsetBottom(); }
}
