// Stands in for androidx.core.view.WindowCompat under its shrunk name (not a Glide class).
package com.bumptech.glide;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class d_2 {
    public static void d0(Window window, boolean decorFitsSystemWindows) { WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows); }
}
