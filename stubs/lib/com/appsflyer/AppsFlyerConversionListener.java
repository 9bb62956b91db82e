/*
 * Stand-in for the AppsFlyer SDK's conversion listener: the stand-in SDK never calls it.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String message);
}
