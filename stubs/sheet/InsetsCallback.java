// Stand-in for material BottomSheetBehavior's insets callback (material >= 1.5 internals).
package sheet;

public class InsetsCallback {
    public Object behavior;
    public boolean useGestureInsets;
}
