// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads is not served): native ad
// loads never fill and report onAdFailedToLoad to the builder's AdListener on the main thread.
// context and delegate are the internals that the shrunk code's inlined loadAd reads directly:
// delegate.loadAd(requestParcel) is the SDK's internal load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final Context context;
    protected final AdListener adListener;
    public final Delegate delegate = new Delegate();

    protected AdLoader(Context context, AdListener adListener) {
        this.context = context;
        this.adListener = adListener;
    }

    /**
     * Unlike the real AdLoader, no ad is requested: the AdListener always gets a no-fill error on
     * the main thread, the native-ad listener is never called, and without an AdListener nothing
     * happens.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            });
        }
    }

    /**
     * Always false here, since no load is ever in progress.
     */
    public boolean isLoading() {
        return false;
    }

    public final class Delegate {
        public void loadAd(Object requestParcel) throws RemoteException {
            AdLoader.this.loadAd(null);
        }
    }

    public static class Builder {
        protected final Context context;
        protected final String adUnitId;
        protected NativeAd.OnNativeAdLoadedListener nativeAdListener;
        protected AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, adListener);
        }
    }
}
