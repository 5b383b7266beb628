// Stand-in: Firebase's FirebaseUser implementation under a shrunk-build name.
package accountimpl;

public abstract class AccountUserImpl extends authimpl.AuthUser {
    protected AccountUserImpl(String appName, user.UserProfile2 record) {
        super(appName, record);
    }
}
