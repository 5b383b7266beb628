// Stands in for material's internal runnable that (re)starts MaterialBackOrchestrator listening (kind 3).
package tasks;

import navigation.NavDrawerState;

public class ActionRunnable implements Runnable {
    public final NavDrawerState state;
    public final int kind;

    public ActionRunnable(NavDrawerState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
