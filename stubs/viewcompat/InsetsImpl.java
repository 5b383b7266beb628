// Stand-in for WindowInsetsCompat.Impl (package-private in core): hands getInsets(typeMask) on to the served class.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

import graphics.Insets;

public class InsetsImpl {
    public final WindowInsetsCompat compat;

    public InsetsImpl(WindowInsetsCompat compat) { this.compat = compat; }

    public Insets getInsets(int typeMask) { return new Insets(compat.getInsets(typeMask)); }
}
