/*
 * Function0 that wraps another Function0 and picks its behavior from a variant number fixed at
 * construction. Most variants just run the callback and return Unit, while variants 7 to 9 return
 * Boolean.TRUE instead. Variants 13, 14 and 16 also log a Firebase Analytics event, and any
 * unlisted variant behaves like the plain run-and-return-Unit case.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import analytics.Analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Supplier implements Function0 {

    public final int variant;
    public final Function0 callback;

    public Supplier(int variant, Function0 function0) {
        this.variant = variant;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function0 callback = this.callback;
        // Only variants 2 and 11 check callback for null; every other variant calls it directly
        // and fails with a NullPointerException on a null callback.
        switch (variant) {
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4:
                callback.invoke();
                return Unit.INSTANCE;
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                callback.invoke();
                // Variants 7, 8 and 9 report Boolean.TRUE to the caller after running the
                // callback, unlike the Unit-returning variants.
                return Boolean.TRUE;
            case 8:
                callback.invoke();
                return Boolean.TRUE;
            case 9:
                callback.invoke();
                return Boolean.TRUE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                callback.invoke();
                return Unit.INSTANCE;
            case 13: {
                PaywallSource[] sources = PaywallSource.values();
                // The event parameters record that the page was opened from the radar layer; the
                // event is logged before the callback runs, unlike variants 14 and 16.
                Bundle bundle = BundleUtil.bundleOf("opened_from", "radar_layer");
                FirebaseAnalytics firebaseAnalytics = Analytics.getFirebase();
                // With no Firebase instance from Analytics.getFirebase, only a warning is logged
                // and the event is dropped, but the callback still runs.
                if (firebaseAnalytics == null) {
                    Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
                } else {
                    firebaseAnalytics.logEvent("subscription_page_opened", bundle);
                }
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                // Here the callback runs first, then the rating banner event is logged with no
                // parameters.
                callback.invoke();
                FirebaseAnalytics firebaseAnalytics = Analytics.getFirebase();
                if (firebaseAnalytics == null) {
                    Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
                } else {
                    firebaseAnalytics.logEvent("rating_banner_click_later", null);
                }
                return Unit.INSTANCE;
            }
            case 15:
                callback.invoke();
                return Unit.INSTANCE;
            case 16: {
                callback.invoke();
                FirebaseAnalytics firebaseAnalytics = Analytics.getFirebase();
                if (firebaseAnalytics == null) {
                    Log.w("AnalyticsManager", "AnalyticsManager has not been initialized. Initialize it using AnalyticsManager.init(Context) on Application class");
                } else {
                    firebaseAnalytics.logEvent("rating_banner_click_dont_show_again", null);
                }
                return Unit.INSTANCE;
            }
            case 17:
                callback.invoke();
                return Unit.INSTANCE;
            // Negative variants and those above 17 land here and act like the plain
            // run-and-return-Unit variants.
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
