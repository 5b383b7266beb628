// Stand-in for the Firebase Realtime Database internal change comparator.
package query;

import java.util.Comparator;

public class EventComparator implements Comparator<Object> {
    public EventComparator(Object owner) {}

    /**
     * Treats all entries as equal here, unlike Firebase's comparator, which orders them.
     */
    @Override
    public int compare(Object a, Object b) { return 0; }
}
