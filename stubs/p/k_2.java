// Stand-in: DataSnapshot under its shrunk-build name (b = child, m = getValue, h = children,
// f = exists; c is its reference). The constructor is the internal one the shrunk code calls.
package p;

import com.google.firebase.database.DataSnapshot;

public class k_2 extends DataSnapshot {
    public final x3.c_2 c;

    public k_2(x3.c_2 ref, K3.n_2 indexedNode, int unusedMask, boolean unused) {
        super(ref, indexedNode.a);
        this.c = ref;
    }

    public k_2 b(String path) {
        return (k_2) child(path);
    }

    public Object m() {
        return getValue();
    }

    public D.G_2 h() {
        return new D.G_2(this, node);
    }

    public boolean f() {
        return exists();
    }
}
