// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads is not served): carries
// nothing, since no ad is ever filled.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
