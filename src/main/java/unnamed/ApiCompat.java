/*
 * Static pass-throughs to Android framework members: each method hands its arguments to exactly
 * one platform call and returns that call's result unchanged, with no state, caching or checks of
 * its own. Methods that take an Object icon cast it to android.graphics.drawable.Icon first, so an
 * argument of any other type throws ClassCastException before the platform is reached. A null
 * receiver argument fails inside the forwarded call with NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.List;

public abstract class ApiCompat {

  /**
   * Same body as createAsyncHandlerForLooper; both return a Handler whose messages are
   * asynchronous, so sync barriers on the looper's queue do not hold them back.
   */
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static Handler createAsyncHandlerForLooper(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static Bitmap bitmapFromPicture(Picture picture) {
    return Bitmap.createBitmap(picture);
  }

  public static List getBoundingRects(DisplayCutout cutout) {
    return cutout.getBoundingRects();
  }

  /**
   * Returns the digit strings for zero through nine as defined by the given ICU symbols.
   */
  public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
    return symbols.getDigitStrings();
  }

  /**
   * The long version code carries versionCodeMajor in its upper 32 bits and the int versionCode in
   * its lower 32 bits.
   */
  public static long getLongVersionCode(PackageInfo packageInfo) {
    return packageInfo.getLongVersionCode();
  }

  public static Network getNetwork(JobParameters params) {
    return params.getNetwork();
  }

  public static String getProcessName() {
    return Application.getProcessName();
  }

  /**
   * The platform Icon getters for resource id, resource package and URI each fit only one icon
   * type, so getIconType can be read first to choose among them.
   */
  public static int getIconResId(Object icon) {
    return ((Icon) icon).getResId();
  }

  public static String getIconResPackage(Object icon) {
    return ((Icon) icon).getResPackage();
  }

  /**
   * Each of the four safe-inset getters returns the distance, in pixels, from its screen edge that
   * content must keep to clear the cutout.
   */
  public static int getSafeInsetBottom(DisplayCutout cutout) {
    return cutout.getSafeInsetBottom();
  }

  public static int getSafeInsetLeft(DisplayCutout cutout) {
    return cutout.getSafeInsetLeft();
  }

  public static int getSafeInsetRight(DisplayCutout cutout) {
    return cutout.getSafeInsetRight();
  }

  public static int getSafeInsetTop(DisplayCutout cutout) {
    return cutout.getSafeInsetTop();
  }

  public static int getScaledHoverSlop(ViewConfiguration configuration) {
    return configuration.getScaledHoverSlop();
  }

  public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
    return textView.getTextMetricsParams();
  }

  public static int getIconType(Object icon) {
    return ((Icon) icon).getType();
  }

  public static Uri getIconUri(Object icon) {
    return ((Icon) icon).getUri();
  }

  public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
    textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
  }

  /**
   * Passes the platform's SEMANTIC_ACTION_NONE constant, so the built action claims no semantic
   * meaning.
   */
  public static void setSemanticActionNone(Notification.Action.Builder builder) {
    builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
  }

  public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
    return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
  }
}
