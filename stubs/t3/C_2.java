// Stand-in for Firebase Auth's internal e-mail sign-in call; Z(...) runs
// signInWithEmailAndPassword.
package t3;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class C_2 {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public C_2(FirebaseAuth auth, String email, boolean link, String unused, String password, String tenantId) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    public Task<AuthResult> Z(FirebaseAuth target, String tenantId, Object callback) {
        return auth.signInWithEmailAndPassword(email, password);
    }
}
