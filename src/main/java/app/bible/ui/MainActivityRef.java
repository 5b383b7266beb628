package app.bible.ui;

import com.dalvitra.amharicbible.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the book list; holds the activity, keeping it reachable while this object lives.
 */
public final class MainActivityRef implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Tab 0 shows all books, 1 the Old and 2 the New Testament. A selection made by refreshTabs
     * (flag cleared) only sets the flag again; the list was already reloaded by its caller.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        MainActivity activity = this.activity;
        activity.selectedIndex = tab.getPosition();
        if (!activity.tabSelectionEnabled) {
            activity.tabSelectionEnabled = true;
            return;
        }
        String testament = tab.getPosition() == 1 ? "old" : tab.getPosition() == 2 ? "new" : "all";
        activity.testament = testament;
        activity.testamentPrefs.edit().putString("oldOrNewMain", testament).apply();
        activity.updateTitle(testament);
        activity.reloadBooks();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        activity.tabSelectionEnabled = true;
    }
}
