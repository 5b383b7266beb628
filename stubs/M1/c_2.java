// Stand-in for the ads SDK's internal executors (shrunk name); b runs background loads.
package M1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
