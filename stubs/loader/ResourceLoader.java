// Stands in for Glide's DirectResourceLoader.ResourceOpener (shrunk as loader.ResourceLoader). The two
// implementers were shrunk with different member names, so both names are declared here.
package loader;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader {
    default Class getDataClass() { return getResourceClass(); }

    default Class getResourceClass() { return Object.class; }

    default Object loadResource(Resources resources, int id, Resources.Theme theme) { return load(resources, id, theme); }

    default Object load(Resources resources, int id, Resources.Theme theme) { return null; }

    default void closeStream(Object obj) throws IOException { release(obj); }

    default void release(Object obj) { }
}
