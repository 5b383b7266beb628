// Stands in for androidx.core.content.ContextCompat under a shrunk name (colors.ContextColors).
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColors {
    public static int getColor(Context context, int id) { return ContextCompat.getColor(context, id); }
}
