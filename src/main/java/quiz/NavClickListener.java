/*
 * Kind 0 goes through the OnBackPressedDispatcher, so any registered back callbacks run just as
 * they do for the system back key. Any other kind flips activity.volumeOn, saves it as
 * "isVolumeOn" and shows the matching icon.
 */
package quiz;

import android.content.SharedPreferences;
import android.view.View;

import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.myquiz.QuizActivity;

/**
 * Icons on the quiz screen: kind 0 (back arrow) acts as the back key, kind 1 turns the sounds on
 * or off, keeps the choice in "quizVolumeSharePrefs" and swaps the icon.
 */
public final class NavClickListener implements View.OnClickListener {
    public final QuizActivity activity;
    public final int kind;

    public NavClickListener(QuizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // Flips first, then saves and redraws from the new value, so the stored flag and the icon
        // agree.
        activity.volumeOn = !activity.volumeOn;
        SharedPreferences.Editor editor = activity.volumePrefs.edit();
        editor.putBoolean("isVolumeOn", activity.volumeOn);
        editor.apply();
        if (activity.volumeOn) {
            activity.volumeIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_volume_up_24));
        } else {
            activity.volumeIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_volume_off_24));
        }
    }
}
