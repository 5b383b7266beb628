// Stand-in for the Firebase Realtime Database internal ImmutableTree.
package utilities;

import java.util.Collections;

public class ImmutableTree {
    public Object value;
    public Object children = Collections.emptyMap().entrySet();

    /**
     * Ignores children, unlike Firebase's ImmutableTree, which also requires them to be empty.
     */
    public boolean isEmpty() { return value == null; }
}
