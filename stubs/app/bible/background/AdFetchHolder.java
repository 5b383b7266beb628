// Stands in for the Mobile Ads SDK's search-ad WebView holder that BibleLoadTask kind 0 fills; no code builds that kind.
package app.bible.background;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzavu;

import java.util.concurrent.Future;

public class AdFetchHolder {
    public Context adContext;
    public Future adDataFuture;
    public zzavu adDataProcessor;
    public AdQueryInfo queryInfo;
    public WebView webView;

    public String zzr() { return ""; }
}
