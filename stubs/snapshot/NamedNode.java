// Stand-in for the Firebase Realtime Database internal NamedNode.
package snapshot;

public class NamedNode {
    public final ChildKey key;
    public final SnapshotNode node;

    public NamedNode(ChildKey key, SnapshotNode node) {
        this.key = key;
        this.node = node;
    }
}
