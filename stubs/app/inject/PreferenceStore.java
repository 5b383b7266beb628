// Stand-in for the Firebase components runtime HeartBeatInfoStorage.
package app.inject;

import android.content.Context;

public class PreferenceStore {
    public PreferenceStore(Context context, String name) {}
}
