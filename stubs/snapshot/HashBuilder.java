// Stand-in for the Firebase Realtime Database internal hash-building child visitor.
package snapshot;

public class HashBuilder {
    public final NodeBuilder builder;

    public HashBuilder(NodeBuilder builder) { this.builder = builder; }
}
