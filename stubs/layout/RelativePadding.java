// Stand-in for material ViewUtils.RelativePadding.
package layout;

public class RelativePadding {
    public int start, top, end, bottom;
}
