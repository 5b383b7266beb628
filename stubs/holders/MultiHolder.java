// Stand-in for the Firebase Realtime Database internal DataSnapshot internal constructor.
package holders;

public class MultiHolder {
    public MultiHolder(Object reference, Object node, int kind, boolean marker) {}
}
