// Stand-in for the Firebase Realtime Database internal CompoundHash split limits.
package utilities;

public class Limits {
    public int maxSize = 1024;
}
