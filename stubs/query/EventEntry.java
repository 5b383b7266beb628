// Stand-in for the Firebase Realtime Database internal Change.
package query;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public class EventEntry {
    public final int type;
    public final IndexedNode indexedNode;
    public final ChildKey childKey;
    public final Object previousKey;

    public EventEntry(int type, IndexedNode indexedNode, ChildKey childKey, Object previousKey) {
        this.type = type;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.previousKey = previousKey;
    }
}
