// Stand-in for androidx.work.impl.utils.futures.SettableFuture (served) under its used name.
package futures;

import androidx.work.impl.utils.futures.SettableFuture;

public class SettableResult {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean set(Object value) { return future.set(value); }
    public boolean setException(Throwable t) { return future.setException(t); }
}
