// Stand-in for WindowInsetsControllerCompat.Impl20 (package-private in core).
package viewcompat;

import android.view.Window;

import controller.SystemBarController;
import sync.SyncCompleteListener;

public class LegacyBarController extends SystemBarController {
    /**
     * Drops keyboardController; Impl20 keeps it.
     */
    public LegacyBarController(Window window, SyncCompleteListener keyboardController) { super(window); }
}
