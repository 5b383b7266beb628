// Stands in for Glide's ModelLoader (served, but the loaders here have none of its members); only the type is used.
package loader;

public interface ModelLoader {
}
