// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served).
package adclient;

public class LoadCallback {
    public void zzc(Object result) {}
}
