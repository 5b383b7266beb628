// Stands in for com.google.android.material.tabs.TabLayout.OnTabSelectedListener under a shrunk name.
package callbacks;

import com.google.android.material.tabs.TabLayout;

public interface ActivityCallback extends TabLayout.OnTabSelectedListener {
}
