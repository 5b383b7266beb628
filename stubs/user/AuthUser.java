// Stand-in: Firebase's FirebaseUser implementation under a shrunk-build name.
package user;

public abstract class AuthUser extends u3.d_2 {
    protected AuthUser(String appName, user.UserProfile2 record) {
        super(appName, record);
    }
}
