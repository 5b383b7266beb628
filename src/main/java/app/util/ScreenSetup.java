package app.util;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

import com.dalvitra.amharicbible.MainActivity;

/**
 * Lets the book list draw edge to edge: content behind transparent system bars, whose icons follow
 * the day/night setting.
 */
public final class ScreenSetup {
    public static void apply(MainActivity activity) {
        boolean night = activity.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false);
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!night);
    }
}
