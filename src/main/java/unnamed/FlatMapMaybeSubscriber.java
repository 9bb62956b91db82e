/*
 * Maps each upstream value through mapper into a MaybeProducer, subscribes to it, and relays
 * results to downstream within the demand downstream has requested. The inherited AtomicInteger
 * counts pending work. drain enters drainLoop only for the caller that moves it from zero, and
 * later callers just raise it so the loop runs again. active counts the upstream plus every
 * running inner source, so the stream ends only when active reaches zero and the shared queue is
 * empty. Errors collect in errors and end the stream ahead of any queued items. After cancel, the
 * loop empties the queue and stops.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybeSubscriber extends AtomicInteger implements ResultCallback, RequestHandle {
    public final ResultCallback downstream;
    public final Mapper mapper;
    public final int maxConcurrency;
    public final AtomicLong requested;
    public final DisposableSet set;
    /**
     * Volatile because cancel and drainLoop may run on different threads; drainLoop checks it
     * before every emission.
     */
    public volatile boolean cancelled;
    public final AtomicInteger active;
    public final AtomicReference queue;
    public final ErrorHolder errors;
    public RequestHandle upstream;

    public FlatMapMaybeSubscriber(ResultCallback downstream, Mapper mapper, int maxConcurrency) {
        super();
        this.downstream = downstream;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.requested = new AtomicLong();
        this.set = new DisposableSet(0);
        this.errors = new ErrorHolder();
        // Starts at 1 for the upstream itself. onResult adds one per inner source, and
        // onLoadStarted and onError each take one away.
        this.active = new AtomicInteger(1);
        // Stays null until getOrCreateQueue installs a queue, so every reader handles null.
        this.queue = new AtomicReference<>();
    }

    @Override
    public final void onLoadStarted() {
        // Upstream completion removes its own share of active. If no inner source is running,
        // active reaches zero and the drain completes downstream.
        this.active.decrementAndGet();
        this.drain();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
        // Disposing the set stops running inner sources and makes later set.add calls fail, so
        // onResult subscribes nothing new.
        this.set.dispose();
    }

    public final void drain() {
        if(this.getAndIncrement() == 0) {
            this.drainLoop();
        }
    }

    public final void drainLoop() {
        long emitted;
        ResultCallback downstream = this.downstream;
        AtomicInteger active = this.active;
        AtomicReference queue = this.queue;
        // missed is how many drain requests this pass covers. Subtracting it at the end, and
        // looping while the counter stays nonzero, picks up any drain that arrived mid-pass.
        int missed = 1;
        do {
            long requested = this.requested.get();
            emitted = 0;
            while(true) {
                Object item = null;
                if(emitted == requested) {
                    break;
                }

                if(this.cancelled) {
                    this.clearQueue();
                    return;
                }

                // Errors are checked before the queue, so a pending error wins over buffered
                // items, which are dropped.
                if(this.errors.get() != null) {
                    Throwable error = ErrorCollector.terminate(this.errors);
                    this.clearQueue();
                    downstream.onError(error);
                    return;
                }

                int empty = 0;
                int done = active.get() == 0 ? 1 : 0;
                ItemQueue current = (ItemQueue)queue.get();
                if(current != null) {
                    item = current.poll();
                }

                if(item == null) {
                    empty = 1;
                }

                // Completion needs both conditions: active at zero and nothing polled. With an
                // inner result still queued, done alone is not enough.
                if(done != 0 && empty != 0) {
                    Throwable error = ErrorCollector.terminate(this.errors);
                    if(error != null) {
                        downstream.onError(error);
                        return;
                    }

                    downstream.onLoadStarted();
                    return;
                }

                if(empty != 0) {
                    break;
                }

                downstream.onResult(item);
                ++emitted;
            }

            // Demand is used up, but terminal events need no demand, so cancellation, errors and
            // completion are checked again here. With requested 0 and every source finished,
            // downstream still completes.
            if(emitted == requested) {
                if(this.cancelled) {
                    this.clearQueue();
                    return;
                }

                if(this.errors.get() != null) {
                    Throwable error = ErrorCollector.terminate(this.errors);
                    this.clearQueue();
                    downstream.onError(error);
                    return;
                }

                boolean finished = active.get() == 0 ? true : false;
                ItemQueue current = (ItemQueue)queue.get();
                if((finished) && (current == null || (current.isEmpty()))) {
                    finished = true;
                }
                else {
                    finished = false;
                }

                if(finished) {
                    Throwable error = ErrorCollector.terminate(this.errors);
                    if(error != null) {
                        downstream.onError(error);
                        return;
                    }

                    downstream.onLoadStarted();
                    return;
                }
            }

            if(emitted != 0) {
                RequestCounter.produced(this.requested, emitted);
                // 0x7FFFFFFF means unbounded, and the upstream already got Long.MAX_VALUE.
                // Otherwise each emitted item frees a slot and the same count is requested again:
                // with maxConcurrency 4 and 3 items emitted, 3 more upstream values are asked for.
                if(this.maxConcurrency != 0x7FFFFFFF) {
                    this.upstream.request(emitted);
                }
            }

            missed = this.addAndGet(-missed);
        }
        while(missed != 0);
    }

    @Override
    public final void request(long n) {
        if(SubscriptionValidator.validateRequest(n)) {
            // Demand accumulates in requested, and the drain then emits up to the new total.
            RequestCounter.add(this.requested, n);
            this.drain();
        }
    }

    /**
     * If another thread's compareAndSet wins, the inner loop sees a non-null value and exits. The
     * outer loop then returns the winner's queue and drops this one.
     */
    public final ItemQueue getOrCreateQueue() {
        while(true) {
            AtomicReference queue = this.queue;
            ItemQueue current = (ItemQueue)queue.get();
            if(current != null) {
                return current;
            }

            ItemQueue created = new ItemQueue(FlowableDefaults.BUFFER_SIZE);
            do {
                if(queue.compareAndSet(null, created)) {
                    return created;
                }
            }
            while(queue.get() == null);
        }
    }

    @Override
    public final void onError(Throwable error) {
        this.active.decrementAndGet();
        // Only an error the holder accepts disposes the inner sources and triggers a drain. A
        // refused one goes to UnitTextFormatter.reportError instead of downstream.
        if(ErrorCollector.addError(this.errors, error)) {
            this.set.dispose();
            this.drain();
            return;
        }

        UnitTextFormatter.reportError(error);
    }

    @Override
    public final void onRequestReady(RequestHandle handle) {
        // The handle is stored before downstream receives this object, because downstream may call
        // request or cancel at once and both use upstream.
        if(SubscriptionValidator.validate(this.upstream, handle)) {
            this.upstream = handle;
            this.downstream.onRequestReady(this);
            int maxConcurrency = this.maxConcurrency;
            if(maxConcurrency == 0x7FFFFFFF) {
                handle.request(0x7FFFFFFFFFFFFFFFL);
                return;
            }

            // Bounded mode asks for only maxConcurrency values up front, and drainLoop tops this
            // up as items are emitted.
            handle.request(maxConcurrency);
        }
    }

    @Override
    public final void onResult(Object value) {
        MaybeProducer source;
        try {
            Object mapped = this.mapper.apply(value);
            MediaUtils.checkNotNull(mapped, "The mapper returned a null MaybeSource");
            source = (MaybeProducer)mapped;
        }
        catch(Throwable error) {
            // Fatal errors are rethrown. Any other mapping failure cancels upstream and ends the
            // stream through onError.
            FatalErrors.throwIfFatal(error);
            this.upstream.cancel();
            this.onError(error);
            return;
        }

        this.active.getAndIncrement();
        InnerObserver inner = new InnerObserver(this, 1);
        // After cancel, the inner source is neither added to the set nor subscribed.
        if(this.cancelled) {
            return;
        }

        if(this.set.add(inner)) {
            source.subscribe(inner);
        }
    }

    /**
     * Called on every early exit for cancellation or error, so queued results are released.
     */
    public final void clearQueue() {
        ItemQueue current = (ItemQueue)this.queue.get();
        if(current != null) {
            current.clear();
        }
    }
}
