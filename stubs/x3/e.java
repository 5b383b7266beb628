// Stand-in: FirebaseDatabase under its shrunk-build name (a() = getInstance(), b(path) =
// getReference(path)).
package x3;

import com.google.firebase.database.FirebaseDatabase;

public class e extends FirebaseDatabase {
    private static e instance;

    protected e() {
    }

    public static synchronized e a() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    @Override
    public c_2 getReference(String path) {
        return new cloud.CloudReference(path);
    }

    public c_2 b(String path) {
        return getReference(path);
    }
}
