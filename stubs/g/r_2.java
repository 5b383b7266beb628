// Stands in for androidx.appcompat.app.AppCompatDelegate under a shrunk name: k(mode) is setDefaultNightMode(mode).
package g;

import androidx.appcompat.app.AppCompatDelegate;

public final class r_2 {
    public static void k(int mode) { AppCompatDelegate.setDefaultNightMode(mode); }
}
