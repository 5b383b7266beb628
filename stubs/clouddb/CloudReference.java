// Stand-in: DatabaseReference under a shrunk-build name; same in-memory tree.
package clouddb;

import com.google.firebase.database.DatabaseReference;

public class CloudReference extends DatabaseReference {
    public CloudReference(String path) {
        super(path);
    }
}
