/*
 * Boots the app as the launcher would and holds the helpers the other tests share: settle, print,
 * text and find. start builds Splash, moves the main looper's clock on 2 s so its delayed hand-off
 * fires, and then builds whatever activity Splash's intent names, with that intent. It can select
 * a tab given by -Dtab, prints the screen, lays the window out at 1080x1920 and draws it into a
 * PNG. NATIVE graphics mode is what lets that drawing produce real pixels.
 */
package com.dalvitra.amharicbible;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host, as the launcher would: Splash, its 2 s hand-off, then the activity it
 * opens. Prints the screen and writes target/start.png. Run: mvn -q test -Dtest=Start [-Dtab=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println("Splash: " + text(splash.getWindow().getDecorView()));
        // idleFor moves the paused main looper's clock forward and runs every task that comes due,
        // which includes Splash's delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started: " + next);
        // The next class is loaded by name from the intent, so the test follows whichever screen
        // Splash picks and passes its extras along.
        AppCompatActivity main = (AppCompatActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
        settle();
        View root = main.getWindow().getDecorView();
        TabLayout tabs = find(root, TabLayout.class);
        String tab = System.getProperty("tab");
        // A tab is selected only when a visible TabLayout exists and -Dtab is non-empty; a value
        // that is not a number makes parseInt throw.
        if (tabs != null && tab != null && !tab.isEmpty()) {
            tabs.getTabAt(Integer.parseInt(tab)).select();
            settle();
        }
        print(main);
        // The decor view is measured and laid out before draw, because a view without layout draws
        // at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        RecyclerView list = find(root, RecyclerView.class);
        if (list != null) list.setLayoutAnimation(null); // one frame: show the rows without their entry animation
        root.draw(new Canvas(bitmap));
        // -Dscreenshot overrides the output path; mkdirs creates the missing parent folders first.
        File shot = new File(System.getProperty("screenshot", "target/start.png"));
        shot.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets background work finish and the main looper run what it posts. */
    static void settle() throws InterruptedException {
        // Forty rounds of idle plus a 25 ms sleep give background threads about one second of wall
        // time, and each idle runs what they posted to the main thread; work that runs longer is
        // not waited for.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    static void print(AppCompatActivity activity) {
        View root = activity.getWindow().getDecorView();
        Toolbar toolbar = find(root, Toolbar.class);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        // The toolbar's title is preferred when a visible toolbar exists; otherwise the activity
        // title is printed.
        System.out.println("Title: " + (toolbar != null ? toolbar.getTitle() : activity.getTitle()));
        TabLayout tabs = find(root, TabLayout.class);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (selected)" : ""));
        }
        RecyclerView list = find(root, RecyclerView.class);
        // Only rows that are already laid out are printed, so the list must have been measured and
        // laid out before this call.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            System.out.println("Row: " + text(list.getChildAt(i)));
        }
    }

    /**
     * Visibility is checked only on TextViews, not on the layouts above them; buttons are
     * TextViews, so their labels count.
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = text(((ViewGroup) view).getChildAt(i));
            // Empty parts are skipped, so no double separators appear: a dialog with title
            // "Search", a message and two buttons yields "Search | message | Search again |
            // Close".
            if (!part.isEmpty()) all.append(all.length() > 0 ? " | " : "").append(part);
        }
        return all.toString();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The walk is depth-first, and a match must itself be VISIBLE; children of a hidden group
        // are still searched, and null means no match.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
