/*
 * Each method forwards its arguments to one framework call and returns that call's result; no
 * fields or state are kept between calls. Callers reach app-op watching, process exit history,
 * window insets controllers and inset types, media route discovery, SparseArray lookups and SDK
 * extension versions through one place. Every appearance helper goes through
 * setSystemBarsAppearance, where only the bits set in the mask argument change, each taking its
 * value from the appearance argument.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowMetrics;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Static wrappers around newer framework APIs.
 */
public abstract class ApiCompatHelper {
    public static void startWatchingActiveCompat(AppOpsManager appOpsManager, String[] ops, Executor executor, AppOpsManager.OnOpActiveChangedListener appOpsCallback) {
        appOpsManager.startWatchingActive(ops, executor, appOpsCallback);
    }

    /**
     * Passes pid 0, so results are not narrowed to one process, and a limit of 1, so the list
     * holds at most the most recent exit record for the package.
     */
    public static List getHistoricalProcessExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static int getSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        return windowInsetsController.getSystemBarsAppearance();
    }

    /**
     * Example: appearance 8 with mask 24 sets the 8 bit, clears the 16 bit and leaves every other
     * bit as it was.
     */
    public static void setSystemBarsAppearanceWithMask(WindowInsetsController windowInsetsController, int appearance, int mask) {
        windowInsetsController.setSystemBarsAppearance(appearance, mask);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static int getDisplayCutoutType() {
        return WindowInsets.Type.displayCutout();
    }

    /**
     * Appearance 0 clears every bit named in mask and touches no other bit.
     */
    public static void setSystemBarsAppearanceMask(WindowInsetsController windowInsetsController, int mask) {
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }

    /**
     * The fixed mask 16 confines the change to that bit, so the 8 bit that setStatusBarsLight
     * writes is left alone.
     */
    public static void setNavigationBarsLight(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance, 16);
    }

    public static WindowInsetsController getInsetsController(Window window) {
        return window.getInsetsController();
    }

    public static void startWatchingActive(AppOpsManager appOpsManager, String[] ops, Executor executor, AppOpsManager.OnOpActiveChangedListener appOpsCallback) {
        appOpsManager.startWatchingActive(ops, executor, appOpsCallback);
    }

    public static void buildRouteDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static WindowInsets getWindowInsets(WindowMetrics windowMetrics) {
        return windowMetrics.getWindowInsets();
    }

    public static boolean hasKey(SparseArray sparseArray, int key) {
        return sparseArray.contains(key);
    }

    public static RouteDiscoveryPreference.Builder createRouteDiscoveryBuilder(List routeDiscoveryConfig) {
        // Passing false turns active scanning off in the preference this builder produces.
        return new RouteDiscoveryPreference.Builder(routeDiscoveryConfig, false);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static int getTappableElementType() {
        return WindowInsets.Type.tappableElement();
    }

    public static int getMandatorySystemGesturesType() {
        return WindowInsets.Type.mandatorySystemGestures();
    }

    public static void setStatusBarsLight(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance, 8);
    }
}
