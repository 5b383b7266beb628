// Stand-in: FirebaseDatabase under a shrunk-build name; same in-memory tree. clouddb and please
// CloudDatabase are this class under their names.
package database;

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
        return new cloud.CloudReference(path);
    }
}
