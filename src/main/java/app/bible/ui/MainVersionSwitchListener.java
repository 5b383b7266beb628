/*
 * Each instance is bound to one index. On click it makes that version current in three places: the
 * activity's currentVersion field, the "version" key of the given preferences, and the reloaded
 * views. A toast confirms the switch, and the bottom sheet is closed last. The cases differ only
 * in the version code and the toast text.
 */
package app.bible.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Switches the active Bible version from the version dialog. The index maps 0 to kjv, 1 to rsv, 2
 * to amh, 3 to niv and 4 to nkjv.
 */
public final class MainVersionSwitchListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each version button needs its own instance.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * Written with apply(), so later reads from this SharedPreferences object see the new value at
     * once.
     */
    public final SharedPreferences preferences;
    public final BottomSheetDialog dialog;

    /**
     * version_string is the int index, not a version code; it is copied into index.
     */
    public MainVersionSwitchListener(MainActivity activity, SharedPreferences preferences, BottomSheetDialog dialogService, int version_string) {
        this.index=version_string;
        this.activity= activity;
        this.preferences= preferences;
        this.dialog=dialogService;
    }

    @Override
    public final void onClick(View view) {
        // The cases are listed out of numeric order, but the switch matches by value, so the order
        // does not change the outcome.
        switch (index){
            case 2:
                MainActivity activity=this.activity;
                // Both the in-memory field and the stored preference change before reloadVersion
                // runs. apply() updates the in-memory preferences at once and writes them to disk
                // in the background.
                activity.currentVersion="amh";
                SharedPreferences.Editor editor = this.preferences.edit();
                // The stored string is the same code assigned to currentVersion just above. Keep
                // the two equal when adding or renaming a version.
                editor.putString("version", "amh");
                editor.apply();
                activity.reloadVersion();
                activity.refreshViews();
                Toast.makeText(activity,"switched to Amharic",0).show();
                // The dialog is dismissed only after the reload and refresh return. An exception
                // in either one leaves the dialog open.
                this.dialog.dismiss();
                return;
            // Index 0 follows the same steps as index 2, only with its own code and toast text.
            case 0:
                MainActivity activity1=this.activity;
                // Example: index 0 sets currentVersion to "kjv", stores "version" as "kjv", and
                // shows "switched to KJV".
                activity1.currentVersion="kjv";
                SharedPreferences.Editor editor1 = this.preferences.edit();
                editor1.putString("version", "kjv");
                editor1.apply();
                activity1.reloadVersion();
                activity1.refreshViews();
                // A duration of 0 is Toast.LENGTH_SHORT, as in every case.
                Toast.makeText(activity1,"switched to KJV",0).show();
                this.dialog.dismiss();
                return;
            case 1:
                MainActivity activity2=this.activity;
                activity2.currentVersion="rsv";
                SharedPreferences.Editor editor2 = this.preferences.edit();
                editor2.putString("version", "rsv");
                editor2.apply();
                activity2.reloadVersion();
                activity2.refreshViews();
                Toast.makeText(activity2,"switched to RSV",0).show();
                this.dialog.dismiss();
                return;
            // Index 4 is nkjv and index 3 is niv, so the cases appear here as 4 and then 3.
            case 4:
                MainActivity activity3=this.activity;
                activity3.currentVersion="nkjv";
                SharedPreferences.Editor editor3 = this.preferences.edit();
                editor3.putString("version", "nkjv");
                editor3.apply();
                activity3.reloadVersion();
                activity3.refreshViews();
                Toast.makeText(activity3,"switched to NKJV",0).show();
                this.dialog.dismiss();
                return;
            case 3:
                MainActivity activity4=this.activity;
                activity4.currentVersion="niv";
                SharedPreferences.Editor editor4 = this.preferences.edit();
                editor4.putString("version", "niv");
                editor4.apply();
                activity4.reloadVersion();
                activity4.refreshViews();
                Toast.makeText(activity4,"switched to NIV",0).show();
                this.dialog.dismiss();
                return;
            // Every index not listed, including negative ones, lands here and selects amp without
            // any warning.
            default:
                // Example: index 5 stores "amp" and shows "switched to Amplified Version".
                MainActivity activity5=this.activity;
                activity5.currentVersion="amp";
                SharedPreferences.Editor editor5 = this.preferences.edit();
                editor5.putString("version", "amp");
                editor5.apply();
                activity5.reloadVersion();
                activity5.refreshViews();
                Toast.makeText(activity5,"switched to Amplified Version",0).show();
                // As in every case, dismiss is the last call before returning.
                this.dialog.dismiss();
                return;
        }
    }
    
}
