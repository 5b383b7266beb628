// Stand-in: FirebaseUser under a shrunk-build name.
package session;

public abstract class AuthSession extends authapi.AuthSession {
}
