/*
 * Stand-in for the Mobile Ads SDK's ad request (ads are not served here).
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
