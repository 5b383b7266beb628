// Stands in for Glide's DirectResourceLoader.ResourceOpener (glide >= 4.15, not in the served 4.14.2), with its
// member names; open keeps the parameter order its implementers use (resources, id, theme).
package loader;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {
    Object open(Resources resources, int resourceId, Resources.Theme theme);

    void close(Object data) throws IOException;

    Class getDataClass();
}
