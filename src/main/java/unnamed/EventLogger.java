/*
 * Sends numbered events to a kha sink, either as one-off records or as traces around a future or a
 * Runnable. Each direct log call lowers the event number by one and passes -1L in the second slot.
 * newTrace creates a fresh trace object on every call.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class EventLogger {
    public final kha sink;

    public EventLogger(yfa factory, kha sink) {
        // O parâmetro factory não é utilizado
        this.sink = sink;
    }

    public final ula newTrace(int event) {
        return new ula(event, sink);
    }

    public final void logInfo(int event) {
        // For example, logInfo(15) reaches the sink as event 14 with no message and no error.
        sink.a(event - 1, -1L, null, null);
    }

    public final void logMessage(int event, String message) {
        sink.a(event - 1, -1L, message, null);
    }

    public final void logError(int event, Throwable t) {
        sink.a(event - 1, -1L, null, t);
    }

    public final void trackFuture(int i, ListenableFuture future) {
        ula aVar = newTrace(i);
        // The trace is started before the listener is registered on the future.
        aVar.a();

        ec8 aVar2 = new ec8(this, aVar);

        future.n(new bta(0, future, aVar2), wsa.INSTANCE);
    }

    public final void trackRunnable(int event, Runnable runnable) {
        ula trace = newTrace(event);
        try {
            trace.a();
            runnable.run();
        } catch (Throwable t) {
            trace.b(t);
            // The error is recorded on the trace and then rethrown, so callers still see it;
            // finally closes the trace on both paths.
            throw t;
        } finally {
            trace.c();
        }
    }
}
