// Stand-in for the Firebase Realtime Database internal EventRegistration.
package core;

public class EventRegistration {
    public SyncOps syncOps;
}
