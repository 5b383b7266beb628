// Stand-in: FirebaseUser under its shrunk-build name.
package t3;

import com.google.firebase.auth.FirebaseUser;

public abstract class l_2 extends FirebaseUser {
}
