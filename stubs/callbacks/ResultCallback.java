// Stand-in for a kotlin Function1-like result callback.
package callbacks;

public interface ResultCallback {
    Object invoke(Object value);
}
