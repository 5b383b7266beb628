// Stand-in for Firebase Auth's internal create-user call; Z(...) runs
// createUserWithEmailAndPassword.
package t3;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class G_2 {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public G_2(FirebaseAuth auth, String email, String password, int unused) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    public Task<AuthResult> Z(FirebaseAuth target, String tenantId, Object callback) {
        return auth.createUserWithEmailAndPassword(email, password);
    }
}
