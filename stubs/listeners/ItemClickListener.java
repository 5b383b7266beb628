// Stand-in for a kotlin Function1 (collection element formatter).
package listeners;

public interface ItemClickListener {
    Object invoke(Object value);
}
