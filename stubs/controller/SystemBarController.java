// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl (package-private in core; the served
// WindowInsetsControllerCompat is final), the type of the viewcompat bar controllers: setLightBars(light)
// is setAppearanceLightStatusBars(light) and setAppearanceLightNavigationBars(light) on the served class.
package controller;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarController {
    public Window window;

    public SystemBarController(Window window) { this.window = window; }

    public void setLightBars(boolean light) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }
}
