// Stand-in for a Google Mobile Ads SDK internal (the ads SDK is not served).
package adclient;

public class AdWebView {}
