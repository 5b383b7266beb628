// Stand-in for the children iterable of a DataSnapshot (shrunk name): b iterates the children as
// named nodes (K3.r_2), c is the parent snapshot.
package D;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class G_2 {
    public final Iterator b;
    public final p.k_2 c;

    public G_2(p.k_2 parent, Object node) {
        List<K3.r_2> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.add(new K3.r_2((String) e.getKey(), e.getValue()));
            }
        }
        this.b = children.iterator();
        this.c = parent;
    }
}
