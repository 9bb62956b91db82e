/*
 * Runs signal work on a given executor: a, d and e each submit a task built from their arguments
 * through bvb.m0, b feeds touch input to the current session, and c builds a future chain from the
 * configuration. zza returns whatever the signal reference currently holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class SignalProvider implements aka {
    public final ExecutorService executor;
    public final AtomicReference signal = new AtomicReference("");
    public final ela store;
    public final EventLogger errorReporter;
    public final lea sessionHolder;
    public final tka config;

    public SignalProvider(lea sessionHolder, tka config, ela store, EventLogger errorReporter, ExecutorService executor) {
        this.sessionHolder = sessionHolder;
        this.config = config;
        this.store = store;
        this.errorReporter = errorReporter;
        this.executor = executor;
    }

    @Override
    public final pta a(Context context, View view, Activity activity) {
        return bvb.m0(new lp9(this, context, view, activity, 3), this.executor);
    }

    @Override
    public final void b(InputEvent inputEvent) {
        // Without a session, code 15004 is logged and the event is dropped; input events that are
        // not motion events are ignored, and a kea thrown by the session is logged as 15005.
        xh0 session = this.sessionHolder.b();
        if (session == null) {
            this.errorReporter.logInfo(15004);
        } else if (inputEvent instanceof MotionEvent) {
            try {
                session.x((MotionEvent) inputEvent);
            } catch (kea e) {
                this.errorReporter.logError(15005, e);
            }
        }
    }

    @Override
    public final ysa c() {
        // Any Throwable from the config future is replaced through cka.c; then bka 0, kz8, bka 1
        // and cka.b are applied in that order, all on the wsa same-thread executor.
        pra withFallback = bvb.p0(ysa.r(this.config.c()), Throwable.class, cka.c, wsa.INSTANCE);
        wsa sameThread = wsa.INSTANCE;
        return bvb.u0(bvb.u0(bvb.t0(bvb.u0(withFallback, new bka(this, 0), sameThread), new kz8(15, this), sameThread), new bka(this, 1), sameThread), cka.b, sameThread);
    }

    @Override
    public final pta d(Context context) {
        return bvb.m0(new tl8(14, this, context), this.executor);
    }

    @Override
    public final pta e(Context context, String str, View view) {
        return bvb.m0(new lp9(this, context, str, view, 4), this.executor);
    }

    @Override
    public final int g() {
        return 3;
    }

    @Override
    public final String zza() {
        return (String) this.signal.get();
    }
}
