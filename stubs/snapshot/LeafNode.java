// Stand-in for the Firebase Realtime Database internal LeafNode.
package snapshot;

public class LeafNode extends SnapshotNode {
    public String hashString(int version) { return ""; }
}
