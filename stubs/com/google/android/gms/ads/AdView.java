// Stand-in for com.google.android.gms.ads.AdView (play-services-ads is not served): a plain
// FrameLayout banner that never fills. a(request) is loadAd under its shrunk-build name.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends adsapi.AdViewBase {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
