// Stands in for Glide's DirectResourceLoader (shrunk as loader.ResourceRequestFactory).
package loader;

import android.content.Context;

public final class ResourceRequestFactory implements ResourceRequest {
    public final Context context;
    public final ResourceLoader opener;

    public ResourceRequestFactory(Context context, ResourceLoader opener) {
        this.context = context;
        this.opener = opener;
    }
}
