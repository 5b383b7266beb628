// Stand-in: FirebaseUser under a shrunk-build name.
package account;

public abstract class AccountUser extends session.AuthSession {
}
