// Stand-in for Firebase Auth's internal continuation of sendEmailVerification: once the access
// token is there, the user's verification mail is "sent" (the task just completes).
package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

public final class ContinueTask implements Continuation<String, Task<Void>> {
    private final FirebaseUser user;

    public ContinueTask(FirebaseUser user, int kind) {
        this.user = user;
    }

    @Override
    public Task<Void> then(Task<String> task) {
        return user.sendEmailVerification();
    }
}
