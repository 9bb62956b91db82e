/*
 * Handles incoming click messages in one of three modes, chosen by the constructor. Each mode
 * stores its collaborators in the same four untyped fields, and handleMessage casts them back.
 * Mode 2 processes click parameters on a web view and resolves the "u" URL asynchronously, handing
 * it to a click task. Mode 1 forwards messages to a wrapped handler while a weakly held target
 * lives. Mode 0 loads the "u" URL through a loader while a weakly held holder still exists.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class UrlClickHandler implements CallbackHandler {
    public final Object target;
    public final Object callback;
    public final Object handler;
    public final Object source;
    /**
     * Selects the switch branch and is fixed by which constructor ran: 2, 0 or 1.
     */
    public final int kind;

    public UrlClickHandler(ClickWebView webView, UrlRequest request, UrlLoader urlLoader, ClickTracker clickTracker) {
        this.kind = 2;
        this.target = webView;
        this.handler = request;
        this.callback = urlLoader;
        this.source = clickTracker;
    }

    public UrlClickHandler(WebViewHolder webViewHolder, UrlLoader urlLoader, UrlParams param, UrlCallback urlCallback) {
        this.kind = 0;
        // Held weakly so this handler does not keep the holder reachable; handleMessage skips
        // loading once the reference is cleared.
        this.target = new WeakReference<>(webViewHolder);
        this.callback = urlLoader;
        this.handler = param;
        this.source = urlCallback;
    }

    public UrlClickHandler(CallbackRegistry callbackRegistry, WeakReference targetReference, String eventName, CallbackHandler callbackHandler) {
        this.kind = 1;
        this.source = callbackRegistry;
        this.target = targetReference;
        this.callback = eventName;
        this.handler = callbackHandler;
    }

    @Override
    public final void handleMessage(Object object, Map map) {
        int kind = this.kind;
        Object handler = this.handler;
        Object callback = this.callback;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 2: {
                ClickEvent event = (ClickEvent) object;
                GmsgUtils.processClickParams(map, (ClickWebView) target);
                String url = (String) map.get("u");
                // Without a "u" entry nothing is resolved or tracked; only a log line is written.
                if (url == null) {
                    Log2.log("URL missing from click GMSG.");
                    break;
                }
                ClickTracker tracker = (ClickTracker) source;
                UrlLoader loader = (UrlLoader) callback;
                UrlRequest request = (UrlRequest) handler;
                ListenableFuture future = GmsgUtils.resolveClickUrl(event, url);
                ClickTask task = new ClickTask(event, request, loader, tracker, 3);
                AdExecutor executor = Executors2.defaultExecutor;
                // The listener is registered with the default executor and given both the future
                // and the task to run with its result.
                future.addListener(new FutureListener(0, future, task), executor);
                break;
            }
            case 1: {
                // A cleared reference means the target was collected; the handler then unregisters
                // itself under the stored event name instead of forwarding the message.
                Object referent = ((WeakReference) target).get();
                if (referent == null) {
                    ((CallbackRegistry) source).unregister((String) callback, this);
                    break;
                }
                ((CallbackHandler) handler).handleMessage(referent, map);
                break;
            }
            case 0: {
                WebViewHolder holder = (WebViewHolder) ((WeakReference) target).get();
                String url = (String) map.get("u");
                if (holder != null) {
                    // A null or empty URL loads nothing, and neither does a collected holder.
                    if (TextUtils.isEmpty(url)) break;
                    ((UrlLoader) callback).loadUrl(url, (UrlParams) handler, (UrlCallback) source, holder.clickContext);
                }
                break;
            }
        }
    }
}
