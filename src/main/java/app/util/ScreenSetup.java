/*
 * Makes the book list's status and navigation bars transparent and picks the status-bar icon
 * colour from the stored day/night flag.
 */
package app.util;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

import com.dalvitra.amharicbible.MainActivity;

/**
 * The book list's system bars: transparent, with icons that follow the day/night setting.
 * MainActivity's own edge-to-edge call sets how the window fits them.
 */
public final class ScreenSetup {
    public static void apply(MainActivity activity) {
        // A missing flag reads as day.
        boolean night = activity.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Light-bar mode draws dark icons and is used in day mode; at night it is switched off, so
        // the icons are light.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!night);
    }
}
