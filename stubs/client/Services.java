// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served).
package client;

import adclient.AdHelper;

public class Services {
    public static final Services instance = new Services();
    public AdHelper adHelper;
}
