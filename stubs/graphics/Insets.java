// Stand-in for androidx.core.graphics.Insets (served, final) under a second used name.
package graphics;

import geometry.InsetValues;

public class Insets extends InsetValues {
    public Insets(androidx.core.graphics.Insets insets) { super(insets); }
}
