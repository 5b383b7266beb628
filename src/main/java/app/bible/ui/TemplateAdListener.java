/*
 * Keeps a template ad view's visibility in step with its ad's lifecycle. The view is hidden when
 * the ad closes or fails to load, and shown when it loads.
 */
package app.bible.ui;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class TemplateAdListener extends AdListener {
    public final int mode;
    public final TemplateView view;

    public TemplateAdListener(final TemplateView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAdClosed() {
        // In each of the three callbacks both branches are identical, so the mode never changes
        // behaviour.
        switch (mode) {
            case 0: {
                this.view.setVisibility(View.GONE);
                // The superclass callback runs after the view has already been hidden.
                super.onAdClosed();
                return;
            }
            default: {
                this.view.setVisibility(View.GONE);
                super.onAdClosed();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
        // Unlike the other two callbacks, this one does not call the superclass method, and it
        // only hides the view.
        switch (mode) {
            case 0: {
                this.view.setVisibility(View.GONE);
                return;
            }
            default: {
                this.view.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0: {
                // The view is made visible before the superclass is notified of the load.
                this.view.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                return;
            }
            default: {
                this.view.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                return;
            }
        }
    }
}
