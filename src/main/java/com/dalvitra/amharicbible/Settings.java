/*
 * Preference screen whose headers come from pref_headers. The one accepted fragment, PrefFragment,
 * inflates the preferences in pref_setting.
 */
package com.dalvitra.amharicbible;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import java.util.List;

public class Settings extends PreferenceActivity {

    @Override
    public final void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean isValidFragment(String fragmentName) {
        // Only PrefFragment may be loaded from a header; any other fragment name is refused.
        return PrefFragment.class.getName().equals(fragmentName);
    }

    public static class PrefFragment extends PreferenceFragment{
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_setting);
        }
    }
}
