/*
 * Sends a request through Google Play services only when its method code is 0 and its URL fully
 * matches the pattern stored under the gmsAssetUrlPattern ad flag; every other request goes to the
 * superclass. The Play services path runs only when the availability check with 13400000 returns
 * 0, and a null response from it also falls back to the superclass. createQueue wraps this
 * interceptor and a disk cache in the app's admob_volley cache folder into a request queue.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Loads matching asset requests through Google Play services, otherwise uses the default handling.
 */
public final class AdGmsAssetInterceptor extends UndoNode {

  @Override
  public final RequestResponse performRequest(NetworkRequest handler) {
    int statusCode = handler.method;
    String requestUrl = handler.url;
    // Pattern.matches needs the whole URL to match, not just a part of it.
    if (statusCode != 0 || !Pattern.matches((String) AdFlagRegistry.INSTANCE.reader.get(AdFlags.gmsAssetUrlPattern), requestUrl)) {
      return super.performRequest(handler);
    }
    final AdClientUtil clientUtil = AdClientSingletons.INSTANCE.clientUtil;
    final PlayServicesAvailability instance = PlayServicesAvailability.INSTANCE;
    final Context context = this.context;
    if (instance.checkAvailability(context, 13400000) == 0) {
      RequestResponse response = (new GmsAssetNetwork(context)).performRequest(handler);
      if (response != null) {
        Log2.debug("Got gmscore asset response: ".concat(String.valueOf(requestUrl)));
        return response;
      }
      Log2.debug("Failed to get gmscore asset response: ".concat(String.valueOf(requestUrl)));
    }
    return super.performRequest(handler);
  }

  public final Context context;

  public AdGmsAssetInterceptor(Context context, ConnectionStack retryPolicy) {
    super(retryPolicy);
    this.context = context;
  }

  public static AdRequestQueue createQueue(Context context) {
    ConnectionStack retryPolicy = new ConnectionStack(21);
    AdGmsAssetInterceptor delegate = new AdGmsAssetInterceptor(context, retryPolicy);
    File cacheDirectory = context.getCacheDir();
    File file = (new File(cacheDirectory, "admob_volley"));
    DiskCache diskCache = new DiskCache(file);
    final AdRequestQueue result = new AdRequestQueue(diskCache, delegate);
    // The queue is started here, so callers get it already running.
    result.start();
    return result;
  }

}
