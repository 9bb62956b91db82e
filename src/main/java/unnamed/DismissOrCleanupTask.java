/*
 * One-shot timer task that handles a timeout in one of two ways, chosen by which constructor built
 * it. Variant 0 dismisses an alert dialog, cancels its timer and tells the screen host, if there
 * is one, that the dialog timed out. Variant 1 checks WebView support for web message listeners,
 * then posts two steps to MainThread.handler: removing the "omidJsSessionService" listener, and
 * running the session's finisher. It cancels the timer after both are queued. The Object-typed
 * fields hold different types per variant, and run casts them according to variant.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class DismissOrCleanupTask extends TimerTask {
    /**
     * Holds the AlertDialog in variant 0 and the OmidSessionHolder in variant 1.
     */
    public final Object omSessionService;
    /**
     * Holds a ScreenHost, possibly null, in variant 0, or the OmidWebSession in variant 1.
     */
    public final Object status;
    public final Timer timeoutScheduler;
    public final int variant;

    public DismissOrCleanupTask(DialogOwner dialogOwner, AlertDialog alertDialog, Timer timer, ScreenHost screenHost) {
        super();
        this.variant = 0;
        this.omSessionService = alertDialog;
        this.timeoutScheduler = timer;
        this.status = screenHost;
    }

    public DismissOrCleanupTask(OmidWebSession webSession, OmidSessionHolder sessionHolder, Timer timer) {
        super();
        this.variant = 1;
        this.omSessionService = sessionHolder;
        this.timeoutScheduler = timer;
        // Rejects a null session at construction rather than later on the timer's thread.
        Objects.requireNonNull(webSession);
        this.status = webSession;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Object obj = this.status;
        Object obj2 = this.omSessionService;
        Timer timer = this.timeoutScheduler;
        switch (i) {
            case 0:
                ((AlertDialog) obj2).dismiss();
                // Cancelling the timer from inside its own task makes this run the timer's last
                // one.
                timer.cancel();
                ScreenHost screenHost = (ScreenHost) obj;
                // The host is optional, so a null host only skips the notification.
                if (screenHost != null) {
                    screenHost.onDialogTimeout();
                }
                break;
            default:
                WebView webView = ((OmidWebSession) obj).webView;
                int version = WebViewCompatHelper.version;
                if (!WebViewFeatures.webMessageListener.isSupported()) {
                    // Throws before anything is posted, so an unsupported WebView leaves the
                    // listener and the session untouched.
                    throw WebViewFeatures.unsupported();
                }
                // The listener is removed through a task posted to the handler, not called
                // directly on the timer thread.
                MainThread.handler.post(() -> ((WebViewProviderBoundaryInterface) WebViewCompatHelper.getProvider(webView).boundary).removeWebMessageListener("omidJsSessionService"));
                SessionFinisher finisher = ((OmidSession) ((OmidSessionHolder) obj2).session).finisher;
                Handler handler = MainThread.handler;
                // Ensures a null finisher fails here rather than inside the posted task.
                Objects.requireNonNull(finisher);
                handler.post(new FinisherTask(finisher, 0));
                timer.cancel();
                break;
        }
    }
}
