// Stands in for Glide's MultiModelLoaderFactory (shrunk as loader.RequestContext); only the type is used.
package loader;

public class RequestContext {
}
