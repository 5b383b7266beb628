// Stand-in for the ads SDK's internal executors (M1.c_2 in the shrunk build); background runs
// background loads.
package adclient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
