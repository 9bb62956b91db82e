/*
 * Receives the items of one inner source on behalf of a FlowableConcatMap parent, either buffering
 * them or passing them straight to the parent's downstream. The object itself holds the inner
 * Upstream, which onRequestReady sets once and may switch to a fused queue taken from the source.
 * Items, errors and done signals all end by handing work to the parent's drain or drainLoop, which
 * are serialised through the parent's own atomic counter. request batches replenishment, so the
 * upstream is asked again only after about a quarter of prefetch has been consumed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference implements ResultCallback, Cancellable {
    public volatile boolean done;
    public final long index;
    /**
     * prefetch shifted right by two: prefetch 16 gives 4, while any prefetch below 4 gives 0, so
     * every request call reaches the upstream at once.
     */
    public final int limit;
    public final FlowableConcatMap parent;
    public final int prefetch;
    /**
     * Counts items taken since the last upstream request; it is a plain, non-atomic field.
     */
    public long produced;
    public volatile ItemQueue queue;
    /**
     * 0 means no fusion; 1 and 2 are the modes accepted from requestFusion, and they change how
     * onResult and request behave.
     */
    public int fusionMode = 0;

    public InnerSubscriber(FlowableConcatMap parent, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = parent.prefetch;
        this.limit = prefetch >> 2;
    }

    @Override
    public void onLoadStarted() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public void onError(Throwable error) {
        // The slot is marked cancelled before the error is recorded.
        lazySet(UpstreamGuard.CANCELLED);
        FlowableConcatMap flowableConcatMap = this.parent;
        ErrorCollector errorCollector = flowableConcatMap.errors;
        errorCollector.getClass();
        // addError decides whether this error terminates the parent. If it does, the parent's
        // upstream and every registered inner, taken by swapping in TERMINATED, are cancelled
        // before a final drain. Otherwise the error goes to reportError.
        if (ErrorSink.addError(errorCollector, error)) {
            this.done = true;
            flowableConcatMap.upstream.cancel();
            for (InnerSubscriber innerSubscriber : (InnerSubscriber[]) flowableConcatMap.inners.getAndSet(FlowableConcatMap.TERMINATED)) {
                innerSubscriber.getClass();
                UpstreamGuard.cancel(innerSubscriber);
            }
            flowableConcatMap.drain();
            return;
        }
        UnitTextFormatter.reportError(error);
    }

    @Override
    public void onResult(Object item) {
        // In mode 2 the item is only a signal: the value already sits in the fused queue, and
        // drain pulls it from there.
        if (this.fusionMode != 2) {
            FlowableConcatMap flowableConcatMap = this.parent;
            // Fast path: moving the parent's counter from 0 to 1 gives this thread exclusive
            // emission.
            if (flowableConcatMap.get() == 0 && flowableConcatMap.compareAndSet(0, 1)) {
                long requested = flowableConcatMap.requested.get();
                ItemQueue currentQueue = this.queue;
                // The item is queued when there is no demand or when earlier items are still
                // queued, which keeps order. It is emitted directly only when there is demand and
                // the queue is empty or absent.
                if (requested == 0 || !(currentQueue == null || currentQueue.isEmpty())) {
                    // The volatile queue field is read again before a new BoundedQueue with
                    // prefetch capacity is created.
                    if (currentQueue == null && (currentQueue = this.queue) == null) {
                        currentQueue = new BoundedQueue(flowableConcatMap.prefetch);
                        this.queue = currentQueue;
                    }
                    if (!currentQueue.offer(item)) {
                        flowableConcatMap.onError(new OverflowException("Inner queue full?!"));
                        return;
                    }
                } else {
                    flowableConcatMap.downstream.onNext(item);
                    // A demand of Long.MAX_VALUE counts as unbounded and is not decremented.
                    if (requested != Long.MAX_VALUE) {
                        flowableConcatMap.requested.decrementAndGet();
                    }
                    request(1L);
                }
                // If no other signal arrived during emission, the counter drops to 0 and the
                // thread leaves; otherwise it continues in drainLoop.
                if (flowableConcatMap.decrementAndGet() == 0) {
                    return;
                }
            } else {
                ItemQueue pendingQueue = this.queue;
                if (pendingQueue == null) {
                    pendingQueue = new BoundedQueue(flowableConcatMap.prefetch);
                    this.queue = pendingQueue;
                }
                if (!pendingQueue.offer(item)) {
                    flowableConcatMap.onError(new OverflowException("Inner queue full?!"));
                    return;
                }
                // A nonzero previous count means another thread is already draining and will find
                // the queued item.
                if (flowableConcatMap.getAndIncrement() != 0) {
                    return;
                }
            }
            flowableConcatMap.drainLoop();
            return;
        }
        this.parent.drain();
    }

    @Override
    public void onRequestReady(Upstream upstream) {
        if (UpstreamGuard.setOnce(this, upstream)) {
            if (upstream instanceof FusionSource) {
                QueueSubscription qs = (FusionSource) upstream;
                // In mode 1 the source's queue already holds all items, so the inner is marked
                // done and makes no request. In mode 2 the queue is adopted, but prefetch items
                // are still requested.
                int requestFusion = qs.requestFusion(7);
                if (requestFusion == 1) {
                    this.fusionMode = requestFusion;
                    this.queue = qs;
                    this.done = true;
                    this.parent.drain();
                    return;
                } else if (requestFusion == 2) {
                    this.fusionMode = requestFusion;
                    this.queue = qs;
                }
            }
            upstream.request(this.prefetch);
        }
    }

    @Override
    public void dispose() {
        UpstreamGuard.cancel(this);
    }

    /**
     * Requests are held back until the running total reaches limit. With limit 4, three calls of
     * request(1) only raise produced to 3; the fourth requests 4 and resets produced. Mode 1 never
     * requests.
     */
    public void request(long count) {
        if (this.fusionMode != 1) {
            long total = this.produced + count;
            if (total >= this.limit) {
                this.produced = 0L;
                ((Upstream) get()).request(total);
                return;
            }
            this.produced = total;
        }
    }
}
