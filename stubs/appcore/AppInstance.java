// Stand-in for the Firebase components runtime (FirebaseApp persistence key).
package appcore;

public class AppInstance {
    public String getKey() { return ""; }
}
