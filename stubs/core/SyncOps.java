// Stand-in for the Firebase Realtime Database internal Repo/SyncTree operations.
package core;

import cloud.CloudPath;

import java.util.List;

public class SyncOps {
    public void postEvents(List events) {}

    public static void warnIfError(SyncOps ops, String what, WritePath path, CloudPath status) {}

    public static void ackWrite(SyncOps ops, long writeId, WritePath path, CloudPath status) {}
}
