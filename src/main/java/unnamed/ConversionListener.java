/*
 * Handles AppsFlyer conversion callbacks by forwarding the device's AppsFlyer ID and the
 * attribution map to Selnodex; a failed conversion is only logged.
 */
package unnamed;

import android.util.Log;

import com.selnodex.Selnodex;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import widget.dd.com.overdrop.base.Overdrop;

public final class ConversionListener implements AppsFlyerConversionListener {
    public final AppsFlyerLib appsFlyerLib;
    public final Overdrop application;

    public ConversionListener(AppsFlyerLib _appsFlyerLib, Overdrop _application) {
        appsFlyerLib = _appsFlyerLib;
        application = _application;
    }

    @Override
    public void onConversionDataSuccess(Map map) {
        final String uid = appsFlyerLib.getAppsFlyerUID(application);
        // If either the UID or the map is missing, nothing is sent, so Selnodex receives both
        // calls or neither.
        if (uid == null || map == null) {
            Log.w("AppsFlyer", "Missing UID or conversion data");
            return;
        }
        // pass attribution data to selnodex
        final PurchaseManager purchaseManager = PurchaseManager.INSTANCE;
        // The ID is registered before the attribution map. Each call gets its own ErrorLogger with
        // a distinct code, 12 or 13.
        Selnodex.setIntegrationIdentifier("appsflyer_id", uid, new ErrorLogger(12));
        Selnodex.updateAttribution(map, "appsflyer", new ErrorLogger(13));
    }

    @Override
    public void onConversionDataFail(String message) {
        Log.d("AppsFlyer", "onConversionDataFail " + message + " ");
    }

}
