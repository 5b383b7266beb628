// Stand-in: FirebaseUser under a shrunk-build name.
package auth;

public abstract class AuthSession extends t3.l_2 {
}
