// Stands in for androidx.appcompat.app.AlertDialog.Builder under the name dialogs.AlertBuilder;
// builder is its AlertParams, whose custom view create() hands on to setView.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import appcompat.DialogParams;

public final class AlertBuilder extends AlertDialog.Builder {
    public final DialogParams builder = new DialogParams();

    public AlertBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        if (builder.customView != null) {
            setView(builder.customView);
        }
        return super.create();
    }
}
