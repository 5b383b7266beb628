// Stands in for androidx.core.content.ContextCompat under a shrunk name (drawables.DrawableUtil).
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableUtil {
    public static Drawable getDrawable(Context context, int id) { return ContextCompat.getDrawable(context, id); }
}
