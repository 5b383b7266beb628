// Stand-in for material WindowUtils default size.
package insets;

public class WindowDimens {
    public static int defaultSize;
}
