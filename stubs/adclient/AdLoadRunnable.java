// Stand-in for the ads SDK's background load runnable: runs the
// loader's load.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

import logging.AppLogger;

public final class AdLoadRunnable implements Runnable {
    private final AdLoader loader;
    private final Object request;

    public AdLoadRunnable(AdLoader loader, Object request, int kind) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadAd(request);
        } catch (RemoteException e) {
            AppLogger.logError("Failed to load ad.", e);
        }
    }
}
