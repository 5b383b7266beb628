// Stand-in for the Firebase Realtime Database internal runnable posted to the run loop.
package core;

import app.data.ExecutorHost;

public class ExecutorTask implements Runnable {
    public ExecutorTask(ExecutorHost host, String text, int kind) {}

    @Override
    public void run() {}
}
