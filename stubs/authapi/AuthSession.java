// Stand-in: FirebaseUser under a shrunk-build name.
package authapi;

public abstract class AuthSession extends auth.AuthSession {
}
