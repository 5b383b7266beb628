// Stand-in for material BottomSheetBehavior's inset-padding internals (absent from the served material 1.4.0).
package sheet;

public class BottomSheetBehavior {
    public int F, E, v;
    public boolean x, y, z, B, C, D;

    public void P() {}
}
