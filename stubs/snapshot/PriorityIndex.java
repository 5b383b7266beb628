// Stand-in for the Firebase Realtime Database internal PriorityIndex.
package snapshot;

public class PriorityIndex extends Index {
    public static final PriorityIndex INSTANCE = new PriorityIndex();
}
