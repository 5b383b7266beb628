// Stand-in for Firebase's NamedNode (shrunk name): a child's key (a.a) and its node (b).
package K3;

public final class r_2 {
    public final b_2 a;
    public final Object b;

    public r_2(String key, Object node) {
        this.a = new b_2(key);
        this.b = node;
    }
}
