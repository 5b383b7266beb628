// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (served) with the used insets types; hands the served call on.
package viewcompat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener extends OnApplyWindowInsetsListener {
    default ViewInsets onApplyWindowInsets(View view, ViewInsets insets) { return applyWindowInsets(view, new InsetsCompat(insets.compat)); }

    default InsetsCompat applyWindowInsets(View view, InsetsCompat insets) { return insets; }

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) { return onApplyWindowInsets(view, new ViewInsets(insets)).compat; }
}
