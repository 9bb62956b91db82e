/*
 * Stand-in for the Mobile Ads SDK's native ad (ads are not served here, so none exists).
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();
}
