/*
 * Handles a map of string parameters in one of three ways chosen by kind, with payload holding the
 * object that kind acts on. Kind 0 refreshes a CacheRefresher when a config flag allows, kind 1
 * sets a BrowserRenderTarget's render-in-browser state, and kind 2, made by the no-argument
 * constructor, sets or clears cookies on a CookieManager for the configured cookie URL. Config
 * values are read from ConfigRegistry.instance.flags on each call.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.List;

public final class WebViewMessageHandler implements MapConsumer {
    public final int kind;
    public final Object payload;

    public WebViewMessageHandler() {
        this.kind = 2;
        // getClass() throws NullPointerException here if cookieSupport is null, before any
        // CookieManager is fetched.
        AdsServices.instance.cookieSupport.getClass();
        this.payload = CookieManagers.getDefault();
    }

    @Override
    public final void accept(HashMap hashMap) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ConfigFlag flag = ConfigFlags.refreshOnEvent;
                if (((Boolean) ConfigRegistry.instance.flags.get(flag)).booleanValue()) {
                    // Failures of any Throwable type from the refresh go to
                    // FallbackFunctions.ignoreError, run on the direct executor.
                    SharedUtils.catching(FutureAdapters.from(((CacheRefresher) obj).refresh(true)), Throwable.class, FallbackFunctions.ignoreError, Executors2.direct);
                    break;
                }
                break;
            case 1:
                String str = (String) hashMap.get("render_in_browser");
                // A missing or empty value changes nothing; any text other than "true", ignoring
                // case, sets false.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        ((BrowserRenderTarget) obj).setRenderInBrowser(Boolean.parseBoolean(str));
                        break;
                    } catch (Exception e) {
                        AdsLogger.error("Invalid render_in_browser state", e);
                        break;
                    }
                }
                break;
            default:
                CookieManager cookieManager = (CookieManager) obj;
                // With no CookieManager the message is dropped.
                if (cookieManager != null) {
                    String str2 = (String) hashMap.get("clear");
                    // The presence of "clear", whatever its value, selects clearing; otherwise a
                    // non-empty "cookie" value is set for the configured URL.
                    if (str2 == null) {
                        String str3 = (String) hashMap.get("cookie");
                        if (!TextUtils.isEmpty(str3)) {
                            cookieManager.setCookie((String) ConfigRegistry.instance.flags.get(ConfigFlags.cookieUrl), str3);
                            break;
                        }
                    } else {
                        String str4 = (String) ConfigRegistry.instance.flags.get(ConfigFlags.cookieUrl);
                        String cookie = cookieManager.getCookie(str4);
                        if (cookie != null) {
                            // Re-set each cookie by its name followed by the configured clearing suffix
                            List parts = TextSplitter.on(new SingleCharMatcher(';')).splitToList(cookie);
                            for (int j = 0; j < parts.size(); j++) {
                                String str5 = (String) parts.get(j);
                                // Example: a cookie string "a=1;b=2" splits into "a=1" and "b=2",
                                // and the first '=' piece of each gives a and b.
                                TextSplitter splitter = TextSplitter.on(new SingleCharMatcher('='));
                                str5.getClass();
                                SplitIterator pieces = (SplitIterator) ((SplitStrategy) splitter.strategy).iterator(splitter, str5);
                                // A part with no pieces throws IndexOutOfBoundsException instead
                                // of being skipped.
                                if (!pieces.hasNext()) {
                                    throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                                }
                                String str6 = (String) pieces.next();
                                String suffix = (String) ConfigRegistry.instance.flags.get(ConfigFlags.cookieClearSuffix);
                                cookieManager.setCookie(str4, String.valueOf(str6).concat(String.valueOf(suffix)));
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Kinds 0 and 1 need this constructor, since the other one always sets kind 2.
     */
    public WebViewMessageHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }
}
