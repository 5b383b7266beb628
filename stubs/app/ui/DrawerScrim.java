// Stand-in for material drawer scrim default alpha.
package app.ui;

public class DrawerScrim {
    public static int defaultAlpha;
}
