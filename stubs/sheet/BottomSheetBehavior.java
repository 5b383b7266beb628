// Stand-in for material BottomSheetBehavior's inset-padding internals (absent from the served material 1.4.0).
package sheet;

public class BottomSheetBehavior {
    public int insetTop, insetBottom, gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets,
            marginLeftSystemWindowInsets, marginRightSystemWindowInsets, marginTopSystemWindowInsets;

    public void updatePeekHeight() {}
}
