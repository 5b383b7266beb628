// Stands in for androidx.appcompat.app.AppCompatActivity under the name appcompat.ActivityBase
// (BookViewer's supertype); hands the renamed member on to the served class.
package appcompat;

import androidx.activity.OnBackPressedDispatcher;

public class ActivityBase extends g.k_2 {
    public OnBackPressedDispatcher getBackDispatcher() { return getOnBackPressedDispatcher(); }
}
