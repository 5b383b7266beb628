// Stand-in: DatabaseReference under a shrunk-build name; same in-memory tree. The names form one
// chain (x3.c_2 > please > clouddb > database > cloud) and every reference made is a
// cloud.CloudReference, so each name the code casts to fits.
package please;

public class CloudReference extends x3.c_2 {
    public CloudReference(String path) {
        super(path);
    }
}
