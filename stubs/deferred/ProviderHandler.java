// Stand-in for the Firebase components runtime Deferred.DeferredHandler.
package deferred;

public interface ProviderHandler {
    void onResult(ValueProvider provider);
}
