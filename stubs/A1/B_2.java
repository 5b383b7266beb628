// Stand-in for the ads SDK's background load runnable (shrunk name): runs the loader's load.
package A1;

import android.os.RemoteException;

public final class B_2 implements Runnable {
    private final g_2 loader;
    private final Object request;

    public B_2(g_2 loader, Object request, int kind) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.b.zzg(request);
        } catch (RemoteException e) {
            M1.k_2.e("Failed to load ad.", e);
        }
    }
}
