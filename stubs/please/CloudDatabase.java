// Stand-in: FirebaseDatabase under a shrunk-build name; the same in-memory tree, handing out
// please.CloudReference.
package please;

import com.google.firebase.database.FirebaseDatabase;

public class CloudDatabase extends FirebaseDatabase {
    private static CloudDatabase instance;

    protected CloudDatabase() {
    }

    public static synchronized CloudDatabase getInstance() {
        if (instance == null) {
            instance = new CloudDatabase();
        }
        return instance;
    }

    @Override
    public CloudReference getReference(String path) {
        return new CloudReference(path);
    }
}
