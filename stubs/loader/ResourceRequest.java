// Stands in for Glide's ModelLoader (shrunk as loader.ResourceRequest); only the type is used.
package loader;

public interface ResourceRequest {
}
