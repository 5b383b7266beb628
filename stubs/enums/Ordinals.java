// Stand-in for the Firebase Realtime Database internal event-type enum comparison.
package enums;

public class Ordinals {
    public static boolean same(int a, int b) { return a == b; }
}
