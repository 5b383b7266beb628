// Stand-in for WindowInsetsControllerCompat.Impl30 (package-private in core); the window is set after construction.
package viewcompat;

import android.view.Window;

import controller.SystemBarController;
import sync.SyncCompleteListener;

public class ModernBarController extends SystemBarController {
    public ModernBarController(android.view.WindowInsetsController insetsController, SyncCompleteListener keyboardController) { super(null); }
}
