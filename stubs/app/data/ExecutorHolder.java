// Stand-in for the Firebase Realtime Database internal holder of the WebSocket event executor.
package app.data;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public Executor executor;
}
