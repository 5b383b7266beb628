// Stand-in for the Firebase Realtime Database internal Context (event target and loggers).
package core;

public class EventContext {
    public Object eventTarget;

    public Object logger(String component) { return null; }
}
