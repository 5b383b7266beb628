// Stand-in for a material alpha-animation target.
package targets;

import android.view.View;

public class AlphaTarget {
    public View view;
}
