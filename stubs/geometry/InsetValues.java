// Stand-in for androidx.core.graphics.Insets (served, final) under its used name.
package geometry;

public class InsetValues {
    public final int left, top, right, bottom;

    public InsetValues(androidx.core.graphics.Insets insets) {
        this.left = insets.left;
        this.top = insets.top;
        this.right = insets.right;
        this.bottom = insets.bottom;
    }

    @Override
    public String toString() { return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}"; }
}
