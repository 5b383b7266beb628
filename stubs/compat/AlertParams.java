// Stands in for androidx.appcompat.app.AlertController.AlertParams (package-private there) under a
// shrunk name (compat.AlertParams): the values alert.AlertBuilder's (Context) form hands to the dialog.
package compat;

public class AlertParams {
    /** Icon resource id (0 = none). */
    public int iconId;
    public CharSequence title;
    public CharSequence message;
}
