/*
 * Runnable that unpacks an (Integer, PeriodId) pair and passes it, with the other stored values,
 * to the owner's session event listener.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {

    public final SessionEventForwarder owner;

    public final Pair payload;

    public final LoadEventData sink;

    public final MediaLoadInfo callback;

    public final int requestId;

    public PairDispatchTask(SessionEventForwarder owner, Pair payload, LoadEventData sink, MediaLoadInfo callback, int requestId) {
        this.owner = owner;
        this.payload = payload;
        this.sink = sink;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        Pair pair = this.payload;
        // Unboxing throws NullPointerException if the first element is null, and the casts fail
        // for any other types.
        int first = (Integer) pair.first;
        PeriodId second = (PeriodId) pair.second;
        ((SessionEventListener) this.owner.handler.listener).onEvent(first, second, this.sink, this.callback, this.requestId);
    }
}
