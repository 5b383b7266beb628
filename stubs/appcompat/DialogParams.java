// Stands in for androidx.appcompat.app.AlertController.AlertParams (package-private in the served
// library) under the name appcompat.DialogParams: holds the custom view dialogs.AlertBuilder sets.
package appcompat;

import android.view.View;

public final class DialogParams {
    public View customView;
}
