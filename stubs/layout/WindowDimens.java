// Stand-in for material ViewUtils (served; internal).
package layout;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public class WindowDimens {
    public static boolean isLayoutRtl(View view) { return ViewUtils.isLayoutRtl(view); }
}
