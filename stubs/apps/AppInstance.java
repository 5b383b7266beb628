// Stand-in for FirebaseApp.getInstance(name) under its shrunk-build name.
package apps;

import com.google.firebase.FirebaseApp;

public final class AppInstance {
    public static FirebaseApp forName(String name) {
        return FirebaseApp.getInstance(name);
    }
}
