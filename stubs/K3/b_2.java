// Stand-in for Firebase's ChildKey (shrunk name): the key string is a.
package K3;

public final class b_2 {
    public final String a;

    public b_2(String key) {
        this.a = key;
    }
}
