// Stand-in for the Firebase Realtime Database internal CompoundWrite.
package core;

import snapshot.SnapshotNode;
import utilities.ImmutableTree;

public class WriteTreeNode {
    public ImmutableTree tree = new ImmutableTree();

    public SnapshotNode getCompleteNode(WritePath path) { return null; }
    public WriteTreeNode childWrite(WritePath path) { return this; }
    /**
     * Returns the node unchanged; CompoundWrite applies its writes.
     */
    public SnapshotNode apply(SnapshotNode node) { return node; }
}
