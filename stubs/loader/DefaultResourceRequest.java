// Stands in for Glide's DirectResourceLoader factories for the other resource kinds (shrunk as
// loader.DefaultResourceRequest).
package loader;

import android.content.Context;

public final class DefaultResourceRequest implements ModelLoader {
    public final Context context;
    public final int kind;

    public DefaultResourceRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
