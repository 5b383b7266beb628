// Stand-in: DatabaseReference under a shrunk-build name; same in-memory tree. The names form one
// chain (DatabaseReference > please > clouddb > database > cloud) and every reference made is a
// cloud.CloudReference, so each name the code casts to fits.
package please;

public class CloudReference extends com.google.firebase.database.DatabaseReference {
    public CloudReference(String path) {
        super(path);
    }
}
