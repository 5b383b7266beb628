// Stand-in for the Firebase Realtime Database internal Repo/SyncTree operations.
package core;

import com.google.firebase.database.DatabaseError;

import java.util.List;

public class SyncOps {
    public void postEvents(List events) {}

    public static void warnIfError(SyncOps ops, String what, WritePath path, DatabaseError error) {}

    public static void ackWrite(SyncOps ops, long writeId, WritePath path, DatabaseError error) {}
}
