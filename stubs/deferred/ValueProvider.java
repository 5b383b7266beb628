// Stand-in for the Firebase components runtime Provider.
package deferred;

public interface ValueProvider {
    Object get();
}
