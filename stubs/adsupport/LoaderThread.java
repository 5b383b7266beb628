// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served); the thread does nothing.
package adsupport;

import android.content.Context;

public class LoaderThread extends Thread {
    public LoaderThread(ConfigTarget target, Context context, String value) {}
}
