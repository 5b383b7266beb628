// Stand-in for the Firebase Realtime Database internal CacheNode.
package query;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public class NodeSource {
    public final IndexedNode indexedNode;
    public final boolean fullyInitialized;

    public NodeSource(IndexedNode indexedNode, boolean fullyInitialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.fullyInitialized = fullyInitialized;
    }

    /**
     * Unlike CacheNode, ignores filtered and present children.
     */
    public boolean isCompleteForChild(ChildKey key) { return fullyInitialized; }
}
