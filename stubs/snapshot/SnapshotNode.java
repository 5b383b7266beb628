// Stand-in for the Firebase Realtime Database internal Node.
package snapshot;

import core.WritePath;

import java.util.Collections;
import java.util.Iterator;

public class SnapshotNode implements Iterable<NamedNode> {
    public boolean isLeafNode() { return false; }
    public boolean isEmpty() { return true; }
    public Iterator<NamedNode> iterator() { return Collections.<NamedNode>emptyList().iterator(); }
    public SnapshotNode updateChild(ChildKey key, SnapshotNode node) { return this; }
    /**
     * Returns this node itself, not the child as Firebase's Node does.
     */
    public SnapshotNode getChild(WritePath path) { return this; }
    public SnapshotNode getImmediateChild(ChildKey key) { return this; }
    public ChildKey predecessorKey(ChildKey key) { return null; }
}
