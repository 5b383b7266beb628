// Stand-in: DatabaseReference under a shrunk-build name; same in-memory tree. The names form one
// chain (DatabaseReference > please > clouddb > database > cloud) and every reference made is a
// cloud.CloudReference, so each name the code casts to fits.
package cloud;

public class CloudReference extends database.CloudReference {
    public CloudReference(String path) {
        super(path);
    }

    // The database engine's internal (repo, path) form; only unreached merged code (TaskDispatcher) uses it.
    public CloudReference(core.SyncOps repo, core.WritePath path) {
        super("");
    }
}
