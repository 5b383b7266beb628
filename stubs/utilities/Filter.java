// Stand-in for the Firebase Realtime Database internal Predicate.
package utilities;

public interface Filter {
    boolean filter(Object obj);
}
