// Stand-in for the ads SDK's internal request-data builder (shrunk name); e holds test device ids.
package I1;

import java.util.HashSet;

public final class Q0_2 {
    public final HashSet e = new HashSet();
}
