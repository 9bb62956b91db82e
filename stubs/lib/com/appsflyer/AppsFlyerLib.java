/*
 * Stand-in for the AppsFlyer attribution SDK, a hosted service that is not reached here: it has
 * no install id and reports no attribution.
 */
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public String getAppsFlyerUID(Context context) {
        // Null here, unlike the real SDK's id.
        return null;
    }
}
