// Stands in for androidx.core.view.ViewCompat under its shrunk name O.F_2: u(View, listener) is
// setOnApplyWindowInsetsListener.
package O;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class F_2 {
    public static void u(View view, OnApplyWindowInsetsListener listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
