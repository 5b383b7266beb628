// Stands in for androidx.core.view.WindowCompat under a shrunk name (not a Glide class).
package com.bumptech.glide;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    public static void applyEdgeToEdge(Window window, boolean decorFitsSystemWindows) { WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows); }
}
