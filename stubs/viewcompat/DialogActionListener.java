// Stand-in for WindowInsetsControllerCompat.Impl26 (package-private in core).
package viewcompat;

import android.view.Window;

import controller.SystemBarController;
import sync.SyncCompleteListener;

public class DialogActionListener extends SystemBarController {
    public DialogActionListener(Window window, SyncCompleteListener keyboardController) { super(window); }
}
