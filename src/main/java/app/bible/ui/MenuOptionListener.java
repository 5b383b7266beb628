/*
 * Carries out the choice made in the main menu dialog, using the MainActivity that hosts it to
 * start activities or to call rateApp. Every branch ends with dialog.dismiss(), so the menu closes
 * after each choice. Both activity branches build the same kind of intent: the application
 * context, a "randomise" extra set to false and the same flags.
 */
package app.bible.ui;

import android.content.Intent;
import android.view.View;

import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.VerseOfTheDay;

/**
 * Handles the entries of the main menu dialog. Option 0 opens the myquiz MainActivity, 1 opens
 * VerseOfTheDay, and any other value goes to rateApp.
 */
public final class MenuOptionListener implements View.OnClickListener {

    public final int option;
    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public MenuOptionListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog, int options) {
        this.option=options;
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option){
            case 0:
                MainActivity activity=this.activity;
                // The result is discarded; the call throws NullPointerException when activity is
                // null, before an intent is built.
                activity.getClass();
                Intent intent=new Intent(activity.getApplicationContext(),
                        com.dalvitra.amharicbible.myquiz.MainActivity.class);
                intent.putExtra("randomise",false);
                intent.addFlags(268435456);
                // setFlags replaces the flags set by addFlags, so only 67108864
                // (FLAG_ACTIVITY_CLEAR_TOP) is kept.
                intent.setFlags(67108864);
                activity.startActivity(intent);
                this.dialog.dismiss();
                return;
            case 1:
                MainActivity activity2=this.activity;
                activity2.getClass();
                Intent votd=new Intent(activity2.getApplicationContext(), VerseOfTheDay.class);
                votd.putExtra("randomise",false);
                votd.addFlags(268435456);
                votd.setFlags(67108864);
                activity2.startActivity(votd);
                this.dialog.dismiss();
                return;
            default:
                // Rating is handled wholly by MainActivity; this class only closes the dialog
                // afterwards.
                this.activity.rateApp();
                this.dialog.dismiss();
                return;
        }
    }
}
