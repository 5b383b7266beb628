// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served).
package adsupport;

public interface ActionHandler {
    Status zza(String value);
}
