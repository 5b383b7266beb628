/*
 * Reacts to a tap on a main-menu view according to the action code fixed when the listener was
 * built. Code 0 builds a bottom-sheet testament picker whose marked row follows
 * activity.testament, and gives each of its three rows a TestamentClickListener that shares one
 * preferences editor and the dialog itself. Code 1 opens the login screen or the profile screen,
 * depending on whether FirebaseAuth reports a signed-in user. Codes 2 and 3 call
 * MainActivity.onNavigationClick.
 */
package app.bible.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.dalvitra.amharicbible.LoginActivity;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.UserProfile;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvitra.amharicbible.R;

/**
 * One listener class for the main menu. Codes 0 and 1 have their own actions, codes 2 and 3 share
 * one, and any other code runs openSearch.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Owner activity that supplies the inflater context, resources, preferences and the testament
     * value, and that starts the other screens.
     */
    public final MainActivity activity;

    /**
     * Set once by the creator and read on every tap to pick a branch.
     */
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity owner = activity;
                final BottomSheetDialog dialog = new BottomSheetDialog(owner);
                // The tapped view is searched for the picker root only to supply layout
                // parameters; with attachToRoot false, setContentView below is what places the
                // layout in the sheet.
                View inflate = LayoutInflater.from(owner).inflate(R.layout.testament_picker, (ViewGroup) view.findViewById(R.id.testament_picker_root), false);
                ImageView allTick = inflate.findViewById(R.id.testament_tick_all);
                ImageView oldTick = inflate.findViewById(R.id.testament_tick_old);
                ImageView newTick = inflate.findViewById(R.id.testament_tick_new);
                TextView allText = inflate.findViewById(R.id.testament_text_all);
                TextView oldText = inflate.findViewById(R.id.testament_text_old);
                TextView newText = inflate.findViewById(R.id.testament_text_new);
                // All ticks start hidden so that at most one is shown; a testament value other
                // than "all", "old" or "new" leaves every row unmarked.
                allTick.setVisibility(View.GONE);
                oldTick.setVisibility(View.GONE);
                newTick.setVisibility(View.GONE);
                // Example: testament "old" colours and ticks only the old row, because the three
                // checks are independent and the values differ.
                if (owner.testament.equals("all")) {
                    allText.setTextColor(owner.getResources().getColor(R.color.selected_option));
                    allTick.setVisibility(View.VISIBLE);
                }
                if (owner.testament.equals("old")) {
                    oldText.setTextColor(owner.getResources().getColor(R.color.selected_option));
                    oldTick.setVisibility(View.VISIBLE);
                }
                if (owner.testament.equals("new")) {
                    newText.setTextColor(owner.getResources().getColor(R.color.selected_option));
                    newTick.setVisibility(View.VISIBLE);
                }
                // One editor is shared by the three rows; whichever row is tapped puts and applies
                // its own value.
                SharedPreferences.Editor edit = owner.preferences.edit();
                // Row options 0, 1 and 2 select all, old and new in TestamentClickListener.
                inflate.findViewById(R.id.testament_row_all).setOnClickListener(new TestamentClickListener(owner, edit, dialog, 0));
                inflate.findViewById(R.id.testament_row_old).setOnClickListener(new TestamentClickListener(owner, edit, dialog, 1));
                inflate.findViewById(R.id.testament_row_new).setOnClickListener(new TestamentClickListener(owner, edit, dialog, 2));
                // Back or an outside tap closes the sheet without writing anything.
                dialog.setCancelable(true);
                dialog.setContentView(inflate);
                dialog.show();
                return;
            }
            case 1:
                // With no signed-in user the login screen opens, otherwise the profile screen.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, UserProfile.class));
                }
                return;
            case 2:
                MainActivity.onNavigationClick(activity);
                return;
            case 3:
                MainActivity.onNavigationClick(activity);
                return;
            // Any code outside 0 to 3, negative ones included, ends here.
            default: {
                MainActivity owner2 = activity;
                owner2.openSearch();
                return;
            }
        }
    }
}
