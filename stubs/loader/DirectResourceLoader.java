// Stands in for Glide's DirectResourceLoader (glide >= 4.15, not in the served 4.14.2): keeps the context and the
// opener it loads resources with.
package loader;

import android.content.Context;

public final class DirectResourceLoader implements ModelLoader {
    public final Context context;
    public final ResourceOpener resourceOpener;

    public DirectResourceLoader(Context context, ResourceOpener resourceOpener) {
        this.context = context;
        this.resourceOpener = resourceOpener;
    }
}
