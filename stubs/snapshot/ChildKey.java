// Stand-in for the Firebase Realtime Database internal ChildKey.
package snapshot;

public class ChildKey {
    public static final ChildKey PRIORITY = new ChildKey();
}
