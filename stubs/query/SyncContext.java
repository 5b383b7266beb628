// Stand-in for the Firebase Realtime Database internal QuerySpec holder (path and params).
package query;

import core.WritePath;
import snapshot.Index;

public class SyncContext {
    public WritePath path;
    public Spec spec = new Spec();

    public static class Spec {
        public Index index;
    }
}
