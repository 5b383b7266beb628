// Stands in for androidx.appcompat.app.AppCompatActivity under a shrunk name (g.ActivityBase):
// o() is getSupportActionBar(), i() is getOnBackPressedDispatcher().
package g;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityBase extends k_2 {
    public ActionBar o() { return getSupportActionBar(); }

    public OnBackPressedDispatcher i() { return getOnBackPressedDispatcher(); }
}
