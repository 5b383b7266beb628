// Stand-in: Firebase's FirebaseUser implementation under a shrunk-build name; the concrete class
// of every user the FirebaseAuth stand-in makes (so it fits each name the code uses).
package auth;

public class AuthUser extends authimpl.UserRecord {
    public AuthUser(String appName, user.UserProfile2 record) {
        super(appName, record);
    }
}
