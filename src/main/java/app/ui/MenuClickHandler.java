/*
 * Drawer listener whose behavior depends on kind. With kind 0 the target is a navigation view:
 * opening it posts an action on its back-handling state, and closing it stops the sheet callback
 * and resets the drawer corner size. Any other kind treats the target as the main activity. Each
 * time a drawer opens, it refreshes the navigation header from the signed-in Firebase user, flags
 * the quiz menu entry as new, and sets the night-mode and calendar items from preferences and
 * today's date. Slide and state-change callbacks do nothing.
 */
package app.ui;

import navigation.NavDrawerState;

import app.bible.ui.MainMenuClickListener;

import tasks.ActionRunnable;
import callbacks.SheetCallback;

import androidx.drawerlayout.widget.DrawerLayout.DrawerListener;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.R;

import java.util.Calendar;

public final class MenuClickHandler implements DrawerListener {
  // Selects which of the merged listeners this instance acts as
  public final int kind;
  /**
   * Typed as KeyEvent.Callback so that one field can hold either target. Each branch casts it, so
   * a kind that does not match its target throws ClassCastException.
   */
  public final KeyEvent.Callback target;

  public MenuClickHandler(KeyEvent.Callback callback, int i) {
    this.kind = i;
    this.target = callback;
  }

  @Override // DrawerLayout.DrawerListener
  public final void onDrawerSlide(View view, float f) {
    // Both branches return at once, so sliding has no effect for either kind.
    switch (this.kind) {
      case 0:
        return;
      default:
        return;
    }
  }

  private void onSlideStart(float f) {
    switch (this.kind) {
      case 0:
        return;
      default:
        return;
    }
  }

  private void onHeaderVisible(View view) {
    switch (this.kind) {
      case 0:
        return;
      default:
        return;
    }
  }

  private void onSlideEnd(float f) {
    switch (this.kind) {
      case 0:
        return;
      default:
        return;
    }
  }

  @Override // DrawerLayout.DrawerListener
  public final void onDrawerOpened(View view) {
    switch (this.kind) {
      case 0:
        NavigationView navigationView = (NavigationView) this.target;
        // Reacts only when the opened drawer is this navigation view itself, ignoring any other
        // drawer in the same layout.
        if (view == navigationView) {
          NavDrawerState navDrawerState = navigationView.backOrchestrator;
          // Posting runs the action on a later turn of the UI thread's message queue rather than
          // inside this callback.
          view.post(new ActionRunnable(navDrawerState, 3));
          return;
        }
        return;
      default:
        MainActivity mainActivity = (MainActivity) this.target;
        // Any exception here is caught and ignored, including a missing view returning null, so
        // the menu updates below still run.
        try {
          LinearLayout linearLayout = (LinearLayout) mainActivity.findViewById(R.id.txt1);
          final ImageView imageView = (ImageView) mainActivity.findViewById(R.id.cros);
          TextView textView = (TextView) mainActivity.findViewById(R.id.headerTitle);
          linearLayout.setOnClickListener(new MainMenuClickListener(mainActivity, 1));
          final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
          // With no signed-in user the title reads "Login". A user whose loggedInWithGoogle
          // preference has "default" set gets a photo loaded by Glide and their display name. Any
          // other user sees "Bible".
          if (currentUser != null) {
            if (mainActivity.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false)) {
              RequestManager requestManager = Glide.with(mainActivity);
              requestManager.load(currentUser.getPhotoUrl()).into(imageView);
              textView.setText(currentUser.getDisplayName());
            } else {
              textView.setText("Bible");
            }
          } else {
            textView.setText("Login");
          }
        } catch (Exception e) {
        }
        // The quiz entry is relabeled and its marker colored on every drawer open, until the
        // "quiz" preference becomes true.
        if (!mainActivity.preferences.getBoolean("quiz", false)) {
          try {
            MenuItem findItem = mainActivity.navigationView.getMenu().findItem(R.id.bible_quiz);
            findItem.setTitle("Bble Quiz [New]");
            String valueOf = String.valueOf(findItem.getTitle());
            if (valueOf.contains("[New]")) {
              // For the title set above, "[New]" spans index 10 to 15, so only those five
              // characters are colored. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not
              // grow at either edge.
              int indexOf = valueOf.indexOf("[New]");
              int length = indexOf + "[New]".length();
              if (indexOf != -1) {
                SpannableString spannableString = new SpannableString(valueOf);
                spannableString.setSpan(new ForegroundColorSpan(mainActivity.getResources().getColor(R.color.red)), indexOf, length, 33);
                findItem.setTitle(spannableString);
              }
            }
          } catch (Exception e2) {
          }
        }
        MenuItem findItem2 = mainActivity.navigationView.getMenu().findItem(R.id.isnight1);
        MenuItem findItem3 = mainActivity.navigationView.getMenu().findItem(R.id.date_calender);
        // The IS_NIGHT flag in the day_night preferences chooses the label and icon. When night is
        // active the item offers "Day mode"; otherwise it offers "Night mode".
        if (mainActivity.getSharedPreferences("day_night", 0).getBoolean("IS_NIGHT", false)) {
          findItem2.setTitle("Day mode");
          findItem2.setIcon(mainActivity.getResources().getDrawable(R.drawable.ic_day));
        } else {
          findItem2.setTitle("Night mode");
          findItem2.setIcon(mainActivity.getResources().getDrawable(R.drawable.ic_night_side_color_24dp));
        }
        // Field 5 is Calendar.DAY_OF_MONTH, so i runs from 1 to 31 for the current day in the
        // default time zone.
        int i = Calendar.getInstance().get(5);
        // Days 1 to 30 each pick their own drawable; only day 31 reaches the final branch, which
        // gives sample_three1.
        findItem3.setIcon(i == 1 ? mainActivity.getResources().getDrawable(R.drawable.sample_one) : i == 2 ? mainActivity.getResources().getDrawable(R.drawable.sample_two) : i == 3 ? mainActivity.getResources().getDrawable(R.drawable.sample_three) : i == 4 ? mainActivity.getResources().getDrawable(R.drawable.sample_four) : i == 5 ? mainActivity.getResources().getDrawable(R.drawable.sample_five) : i == 6 ? mainActivity.getResources().getDrawable(R.drawable.sample_six) : i == 7 ? mainActivity.getResources().getDrawable(R.drawable.sample_seven) : i == 8 ? mainActivity.getResources().getDrawable(R.drawable.sample_eight) : i == 9 ? mainActivity.getResources().getDrawable(R.drawable.sample_nine) : i == 10 ? mainActivity.getResources().getDrawable(R.drawable.sample_ten) : i == 11 ? mainActivity.getResources().getDrawable(R.drawable.sample_one1) : i == 12 ? mainActivity.getResources().getDrawable(R.drawable.sample_one2) : i == 13 ? mainActivity.getResources().getDrawable(R.drawable.sample_one3) : i == 14 ? mainActivity.getResources().getDrawable(R.drawable.sample_one4) : i == 15 ? mainActivity.getResources().getDrawable(R.drawable.sample_one5) : i == 16 ? mainActivity.getResources().getDrawable(R.drawable.sample_one6) : i == 17 ? mainActivity.getResources().getDrawable(R.drawable.sample_one7) : i == 18 ? mainActivity.getResources().getDrawable(R.drawable.sample_one8) : i == 19 ? mainActivity.getResources().getDrawable(R.drawable.sample_one9) : i == 20 ? mainActivity.getResources().getDrawable(R.drawable.sample_two0) : i == 21 ? mainActivity.getResources().getDrawable(R.drawable.sample_two1) : i == 22 ? mainActivity.getResources().getDrawable(R.drawable.sample_two2) : i == 23 ? mainActivity.getResources().getDrawable(R.drawable.sample_two3) : i == 24 ? mainActivity.getResources().getDrawable(R.drawable.sample_two4) : i == 25 ? mainActivity.getResources().getDrawable(R.drawable.sample_two5) : i == 26 ? mainActivity.getResources().getDrawable(R.drawable.sample_two6) : i == 27 ? mainActivity.getResources().getDrawable(R.drawable.sample_two7) : i == 28 ? mainActivity.getResources().getDrawable(R.drawable.sample_two8) : i == 29 ? mainActivity.getResources().getDrawable(R.drawable.sample_two9) : i == 30 ? mainActivity.getResources().getDrawable(R.drawable.sample_three0) : mainActivity.getResources().getDrawable(R.drawable.sample_three1));
        return;
    }
  }

  @Override // DrawerLayout.DrawerListener
  public final void onDrawerClosed(View view) {
    switch (this.kind) {
      case 0:
        NavigationView navigationView = (NavigationView) this.target;
        // Only closing this navigation view itself triggers the cleanup.
        if (view == navigationView) {
          NavDrawerState navDrawerState = navigationView.backOrchestrator;
          // The callback stops listening on the stored view; a null callback skips that step.
          SheetCallback sheetCallback = (SheetCallback) navDrawerState.callback;
          if (sheetCallback != null) {
            sheetCallback.stopListening((View) navDrawerState.view);
          }
          // When the back-animation corner feature is on and the corners are rounded, corner size
          // returns to 0. The drawer shape is then recomputed from the current width and height.
          if (navigationView.drawerLayoutCornerSizeBackAnimationEnabled && navigationView.drawerLayoutCornerSize != 0) {
            navigationView.drawerLayoutCornerSize = 0;
            navigationView.maybeUpdateCornerSizeForDrawerLayout(navigationView.getWidth(), navigationView.getHeight());
          }
          return;
        }
        return;
      default:
        return;
    }
  }

  /**
   * Drawer state changes are ignored for every kind.
   */
  @Override // DrawerLayout.DrawerListener
  public final void onDrawerStateChanged(int state) {
  }
}
