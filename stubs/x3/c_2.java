// Stand-in: DatabaseReference under its shrunk-build name (b = child, c = setValue,
// a = addListenerForSingleValueEvent with the shrunk ValueEventListener x3.j_2).
package x3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

public class c_2 extends DatabaseReference {
    public c_2(String path) {
        super(path);
    }

    @Override
    public c_2 child(String pathString) {
        return new cloud.CloudReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public c_2 b(String pathString) {
        return child(pathString);
    }

    public Task<Void> c(Object value) {
        return setValue(value);
    }

    public void a(final j_2 listener) {
        final p.k_2 snapshot = snapshotNow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.b(snapshot);
            }
        }, READ_DELAY_MS);
    }
}
