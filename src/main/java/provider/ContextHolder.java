/*
 * Reads the context, the current user's uid and references to the three top-level cloud nodes
 * once, at construction. Each user's data sits under these nodes by uid, as the tests'
 * Highlights/uid reads show.
 */
package provider;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * State of one PendingAdd/PendingDelete pass: the service's context, the signed-in user's id and
 * the three cloud lists (highlights, bookmarks, notes). The upload and delete callbacks reach the
 * local database through context.
 */
public class ContextHolder {
    public final Context context;
    public final String userId;
    public final DatabaseReference highlightsRef;
    public final DatabaseReference bookmarksRef;
    public final DatabaseReference notesRef;

    public ContextHolder(Context context) {
        this.context = context;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Null when nobody is signed in. The field is final and read only here, so a later sign-in
        // is not seen by this holder.
        this.userId = user != null ? user.getUid() : null;
        // getReference only builds a path; no network call is made here.
        this.highlightsRef = FirebaseDatabase.getInstance().getReference("Highlights");
        this.bookmarksRef = FirebaseDatabase.getInstance().getReference("BookMarks");
        this.notesRef = FirebaseDatabase.getInstance().getReference("Notes");
    }
}
