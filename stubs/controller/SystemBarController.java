// Stand-in for androidx.core.view.WindowInsetsControllerCompat (served): light/dark system bar icons.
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
