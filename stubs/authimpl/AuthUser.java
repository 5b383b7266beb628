// Stand-in: Firebase's FirebaseUser implementation under a shrunk-build name.
package authimpl;

public abstract class AuthUser extends user.AuthUser {
    protected AuthUser(String appName, user.UserProfile2 record) {
        super(appName, record);
    }
}
