// Stand-in for the Firebase Realtime Database internal WriteTree.
package core;

import com.google.firebase.database.DatabaseError;

import java.util.ArrayList;
import java.util.List;

public class WriteTree {
    public Object writes = new WriteTreeNode();

    public List collectEvents(DatabaseError error) { return new ArrayList(); }
}
