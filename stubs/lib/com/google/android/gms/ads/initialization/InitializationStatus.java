/* Stand-in for the Mobile Ads SDK (see MobileAds): the state of its start, with no adapters. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
