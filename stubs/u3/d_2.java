// Stand-in for Firebase's FirebaseUser implementation (zzx), an account kept in memory by the
// FirebaseAuth stand-in. b, info, userInfo and profile are the shrunk code's names for its one
// user-info record; appName is the FirebaseApp it belongs to.
package u3;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import user.UserProfile2;

public abstract class d_2 extends account.AccountUser {
    public final UserProfile2 b;
    public final UserProfile2 info;
    public final UserProfile2 userInfo;
    public final UserProfile2 profile;
    public final String appName;

    protected d_2(String appName, UserProfile2 record) {
        this.appName = appName;
        this.b = record;
        this.info = record;
        this.userInfo = record;
        this.profile = record;
    }

    @Override
    public String getUid() {
        return b.uid;
    }

    @Override
    public String getEmail() {
        return b.email;
    }

    @Override
    public boolean isEmailVerified() {
        return b.verified;
    }

    @Override
    public String getDisplayName() {
        return b.displayName;
    }

    @Override
    public Uri getPhotoUrl() {
        if (!TextUtils.isEmpty(b.photoUrlString) && b.photoUri == null) {
            b.photoUri = Uri.parse(b.photoUrlString);
        }
        return b.photoUri;
    }

    @Override
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }
}
