// Stand-in for the Firebase Realtime Database internal EmptyNode.
package snapshot;

public class NamedEmpty {
    public static final SnapshotNode EMPTY = new SnapshotNode();
}
