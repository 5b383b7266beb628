// Stand-in for FirebaseApp.initializeApp under its shrunk-build name.
package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppInitializer {
    public static FirebaseApp initialize(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
