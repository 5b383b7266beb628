// Stand-in: Firebase's FirebaseUser implementation under a shrunk-build name.
package authimpl;

public abstract class UserRecord extends accountimpl.AccountUserImpl {
    protected UserRecord(String appName, user.UserProfile2 record) {
        super(appName, record);
    }
}
