// Stands in for androidx.appcompat.app.AppCompatActivity under the name activity.ActivityBase;
// hands the renamed members on to the served class.
package activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;

public class ActivityBase extends g.k_2 {
    public ActionBar getToolbar() { return getSupportActionBar(); }

    public OnBackPressedDispatcher getCallbackDispatcher() { return getOnBackPressedDispatcher(); }
}
