// Stands in for androidx.drawerlayout.widget.DrawerLayout.DrawerListener under a shrunk name:
// the slide callback arrives as onSlide(offset); state changes are not used.
package drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerListener extends DrawerLayout.DrawerListener {
    void onSlide(float slideOffset);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        onSlide(slideOffset);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
