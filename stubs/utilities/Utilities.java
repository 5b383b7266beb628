// Stand-in for the Firebase Realtime Database internal Utilities.
package utilities;

public class Utilities {
    /**
     * Never throws here, unlike Firebase's hardAssert, which throws an AssertionError when the
     * condition is false.
     */
    public static void hardAssert(String message, boolean condition) {}
}
