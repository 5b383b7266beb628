// Stands in for the builder of an unidentified styled-dialog library (alerts.AlertBuilder): the
// fields the code sets, turned into a plain androidx AlertDialog by build().
package alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class AlertBuilder {
    public WeakReference contextRef;
    public int iconRes;
    public int iconColor;
    public String title;
    public int titleColor;
    public String message;
    public int messageColor;
    public int textColor;
    public int backgroundColor;
    public String positiveText;
    public String negativeText;
    public AlertButtonListener positiveListener;
    public AlertButtonListener negativeListener;
    public int buttonCount;
    public boolean cancelable;
    /** The dialog made by build(). */
    public Dialog dialog;

    public AlertBuilder build() {
        Context context = (Context) contextRef.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (iconRes != 0) {
            Drawable icon = context.getResources().getDrawable(iconRes).mutate();
            if (iconColor != 0) icon.setTint(iconColor);
            builder.setIcon(icon);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, (d, which) -> { if (positiveListener != null) positiveListener.onClick(); });
        if (buttonCount > 1) {
            builder.setNegativeButton(negativeText, (d, which) -> { if (negativeListener != null) negativeListener.onClick(); });
        }
        dialog = builder.create();
        return this;
    }
}
