// Stand-in for WindowInsetsControllerCompat.Impl26 (package-private in core).
package viewcompat;

import android.view.Window;

import controller.SystemBarController;
import sync.SyncCompleteListener;

public class Api26BarController extends SystemBarController {
    /**
     * Drops keyboardController; Impl26 keeps it.
     */
    public Api26BarController(Window window, SyncCompleteListener keyboardController) { super(window); }
}
