package app.bible.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.VerseOfTheDay;

/**
 * Action button of the main screen's prompt dialogs: 0 opens the Bible quiz (and marks it seen),
 * 1 opens the verse of the day, 2 opens the store page to rate the app. The dialog closes after.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(MainActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.preferences.edit().putBoolean("quiz", true).apply();
                activity.startActivity(new Intent(activity, com.dalvitra.amharicbible.myquiz.MainActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, VerseOfTheDay.class));
                break;
            default:
                activity.rateApp();
                break;
        }
        dialog.dismiss();
    }
}
