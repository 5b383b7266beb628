// Stand-in for the Firebase Realtime Database internal UserWriteRecord.
package core;

public class PendingWrite {
    public WritePath path;
    public long writeId;
}
