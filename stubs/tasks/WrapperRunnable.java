// Stand-in for merged library runnables (WebSocket event delivery, font typeface delivery).
package tasks;

public class WrapperRunnable implements Runnable {
    public WrapperRunnable(Object owner, Object value, int kind, boolean marker) {}

    public WrapperRunnable(Object owner, Object value, int kind) {}

    @Override
    public void run() {}
}
