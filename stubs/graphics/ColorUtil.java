// Stand-in for androidx.core.graphics.ColorUtils (served).
package graphics;

import androidx.core.graphics.ColorUtils;

public class ColorUtil {
    public static int withAlpha(int color, int alpha) { return ColorUtils.setAlphaComponent(color, alpha); }
}
