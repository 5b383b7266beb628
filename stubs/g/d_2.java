// Stands in for androidx.appcompat.app.AlertController.AlertParams: the values G2.f_2 hands to the dialog.
package g;

import android.view.View;

public class d_2 {
    /** Icon resource id. */
    public int c;
    /** Title. */
    public CharSequence e;
    /** Message. */
    public CharSequence g;
    /** Custom content view. */
    public View p;
}
