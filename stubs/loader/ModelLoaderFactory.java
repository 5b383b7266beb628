// Stands in for Glide's ModelLoaderFactory (served, but its implementers here have no teardown() and build the
// stand-in loader.ModelLoader): build(MultiModelLoaderFactory) only.
package loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
