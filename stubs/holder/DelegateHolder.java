// Stand-in for the Firebase components runtime delegating holder.
package holder;

import java.util.concurrent.atomic.AtomicReference;

public class DelegateHolder {
    public final AtomicReference delegate = new AtomicReference();
}
