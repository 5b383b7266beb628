// Stands in for androidx.appcompat.content.res.AppCompatResources under a shrunk name (o2.a_2).
package o2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    /** getDrawable(context, resId). */
    public static Drawable s(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }
}
