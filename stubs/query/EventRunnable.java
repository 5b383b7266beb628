// Stand-in for the Firebase Realtime Database internal DataEvent.
package query;

import core.EventRegistration;
import holders.MultiHolder;

public class EventRunnable {
    public EventRunnable(EventRegistration registration, MultiHolder snapshot) {}
}
