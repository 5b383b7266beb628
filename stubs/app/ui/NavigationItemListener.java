// Stands in for com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener (shrunk name).
package app.ui;

import com.google.android.material.navigation.NavigationView;

public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
