// Stands in for androidx.appcompat.app.AppCompatDelegate's night-mode switch under the name
// appcompat.NightModeHelper.
package appcompat;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeHelper {
    public static void setMode(int mode) { AppCompatDelegate.setDefaultNightMode(mode); }
}
