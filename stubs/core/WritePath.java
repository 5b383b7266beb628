// Stand-in for the Firebase Realtime Database internal Path.
package core;

import snapshot.ChildKey;

public class WritePath {
    public WritePath() {}
    public WritePath(ChildKey key) {}

    /**
     * Returns this unchanged; Firebase's Path returns a longer path.
     */
    public WritePath child(ChildKey key) { return this; }
    public WritePath append(WritePath path) { return this; }
    public boolean contains(WritePath path) { return false; }
    public boolean isEmpty() { return true; }
    public ChildKey lastKey() { return null; }
}
