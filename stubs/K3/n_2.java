// Stand-in for Firebase's IndexedNode (shrunk name): wraps one node of the in-memory tree.
package K3;

public final class n_2 {
    public final Object a;

    private n_2(Object node) {
        this.a = node;
    }

    /** IndexedNode.from(node). */
    public static n_2 i(Object node) {
        return new n_2(node);
    }
}
