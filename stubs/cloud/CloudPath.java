// Stand-in for the Firebase Realtime Database internal DatabaseError built from a status.
package cloud;

public class CloudPath {
    public static CloudPath fromStatus(String status, String reason) { return new CloudPath(); }
}
