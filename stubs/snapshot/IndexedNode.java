// Stand-in for the Firebase Realtime Database internal IndexedNode.
package snapshot;

import collection.SortedNodeSet;

public class IndexedNode {
    public static final SortedNodeSet FALLBACK = new SortedNodeSet();
    public Index index;
    public SortedNodeSet children;
    public SnapshotNode node;

    public void ensureIndexed() {}
}
