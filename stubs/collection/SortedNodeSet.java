// Stand-in for the Firebase Realtime Database internal sorted children set.
package collection;

public class SortedNodeSet {
    public final Tree map = new Tree();

    public static class Tree {
        public void insert(Object entry) {}
    }
}
