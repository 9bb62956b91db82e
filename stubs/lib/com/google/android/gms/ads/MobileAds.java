/*
 * Stand-in for the Mobile Ads SDK, an ad service that is not rebuilt here: it starts and reports
 * that no ad network adapter is ready; it serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers inside this call; the real SDK answers later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
