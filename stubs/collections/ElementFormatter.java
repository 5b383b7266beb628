// Stand-in for a kotlin Function1 (collection element formatter).
package collections;

public interface ElementFormatter {
    Object invoke(Object value);
}
