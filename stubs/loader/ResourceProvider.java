// Stands in for Glide's ModelLoaderFactory (shrunk as loader.ResourceProvider). The two implementers
// were shrunk with different member names, so both names are declared here.
package loader;

public interface ResourceProvider {
    default ResourceRequest createFetcher(RequestContext requestContext) { return createRequest(requestContext); }

    default ResourceRequest createRequest(RequestContext requestContext) { return null; }
}
