// Stand-in: DatabaseReference under a shrunk-build name; same in-memory tree. The names form one
// chain (DatabaseReference > please > clouddb > database > cloud) and every reference made is a
// cloud.CloudReference, so each name the code casts to fits.
package database;

public class CloudReference extends clouddb.CloudReference {
    public CloudReference(String path) {
        super(path);
    }
}
