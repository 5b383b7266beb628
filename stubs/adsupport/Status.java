// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served).
package adsupport;

public class Status {
    public static final Status SUCCESS = new Status();
}
