/*
 * Shows a native ad in the given template view as soon as the ad loads, by making the view visible
 * and binding the ad to it.
 */
package app.bible.ui;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final int mode;
    public final TemplateView view;

    public NativeAdListener(final TemplateView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        // Both branches do the same thing, so the mode does not change what happens on load.
        switch (mode) {
            case 0: {
                view.setVisibility(View.VISIBLE);
                view.setNativeAd(nativeAd);
                return;
            }
            default: {
                view.setVisibility(View.VISIBLE);
                view.setNativeAd(nativeAd);
                return;
            }
        }
    }
}
