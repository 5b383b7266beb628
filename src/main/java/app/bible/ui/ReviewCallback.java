/*
 * Applies window insets to the reader's root view each time they are delivered. It reads the
 * IS_NIGHT flag from the day_night preferences and sets the icon appearance of both status and
 * navigation bars from it. It then sets the view's margins to the combined system-bar and cutout
 * insets.
 */
package app.bible.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dalvitra.amharicbible.BookViewer;

/**
 * Edge-to-edge insets for the reader's root view (R.id.main), kind 0: the system bars use the
 * light appearance (dark icons) in day mode and the dark one in night mode, and the root is kept
 * clear of the bars and the display cutout by its margins.
 */
public final class ReviewCallback implements OnApplyWindowInsetsListener {
    public final BookViewer viewer;
    public final int kind;

    public ReviewCallback(BookViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BookViewer viewer = this.viewer;
        // Asking for both types gives the larger extent on each side; for example, a 24px status
        // bar with a 32px top cutout gives a top margin of 32.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        boolean isNight = viewer.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
        Window window = viewer.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(!isNight);
        controller.setAppearanceLightNavigationBars(!isNight);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(bars.left, bars.top, bars.right, bars.bottom);
        view.requestLayout();
        // Returning CONSUMED stops the insets from reaching child views, so they add nothing of
        // their own for the bars.
        return WindowInsetsCompat.CONSUMED;
    }
}
