/*
 * Connects one upstream source to a changing set of inner subscribers. It buffers up to prefetch
 * items and sends each item to every active inner only as far as the smallest outstanding request
 * allows. The upstream callbacks fill the queue or set terminal, then call drain, the emission
 * loop guarded by this object's AtomicInteger count. The inner array is replaced copy-on-write by
 * remove and swapped for TERMINATED on termination or dispose. After that swap, downstream is
 * cleared if it still refers to this.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PrefetchSubscriber extends AtomicInteger implements ResultCallback, Disposable {
    /**
     * Holds the upstream Subscription, set in onRequestReady and used for every request and cancel
     * call.
     */
    public final AtomicReference upstream;
    /**
     * Copy-on-write InnerSubscriber array, where EMPTY means no inners and TERMINATED means
     * finished; both have length zero and are told apart only by identity.
     */
    public final AtomicReference subscribers;
    /**
     * Refers to this while it is the current connection; termination and dispose clear it with
     * compareAndSet.
     */
    public final AtomicReference downstream;
    public final AtomicBoolean once;
    public final int prefetch;

    /**
     * Either an owned SpscArrayQueue with prefetch slots or, when fused, the upstream
     * QueueSubscription itself; it is null until onRequestReady.
     */
    public volatile SimpleQueue queue;

    /**
     * Null while running, then CompletionSignal.COMPLETE or an ErrorSignal; drain also stores an
     * ErrorSignal when polling throws.
     */
    public volatile Serializable terminal;

    /**
     * Holds 0 with an owned queue, 1 for synchronous fusion, where upstream is never asked for
     * more, and 2 for asynchronous fusion.
     */
    public int sourceMode;

    public static final InnerSubscriber[] EMPTY;

    public static final InnerSubscriber[] TERMINATED;

    public PrefetchSubscriber(AtomicReference downstream, int prefetch) {
        upstream = new AtomicReference();
        subscribers = new AtomicReference<>(EMPTY);
        this.downstream = downstream;
        once = new AtomicBoolean();
        this.prefetch = prefetch;
    }

    /**
     * Returns true after finishing when done holds an error, even with items still queued, or when
     * done is completion and the queue is empty; completion with items left returns false so drain
     * emits them first.
     */
    public final boolean checkTerminated(Object done, boolean empty) {
        int index = 0;
        if (done != null) {
            CompletionSignal complete = CompletionSignal.COMPLETE;
            InnerSubscriber[] terminated = TERMINATED;
            AtomicReference subscribers = this.subscribers;
            AtomicReference downstream = this.downstream;
            if (done != complete) {
                Throwable error = ((ErrorSignal) done).error;
                // spin until this subscriber is no longer the current one
                while (!downstream.compareAndSet(this, null) && downstream.get() == this) {
                }
                // Swapping in TERMINATED takes the current inners, and because its length is zero,
                // later remove calls return at once.
                InnerSubscriber[] inners = (InnerSubscriber[]) subscribers.getAndSet(terminated);
                // With no inner to receive it, the error goes to reportUndeliverable instead of
                // being dropped.
                if (inners.length != 0) {
                    int length = inners.length;
                    for (; index < length; index++) {
                        inners[index].downstream.onError(error);
                    }
                } else {
                    UnitTextFormatter.reportUndeliverable(error);
                }
                return true;
            }
            if (empty) {
                while (!downstream.compareAndSet(this, null) && downstream.get() == this) {
                }
                InnerSubscriber[] inners = (InnerSubscriber[]) subscribers.getAndSet(terminated);
                int length = inners.length;
                for (; index < length; index++) {
                    // onLoadStarted is the completion signal passed to each inner here.
                    inners[index].downstream.onLoadStarted();
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final void dispose() {
        Object current = this.subscribers.get();
        if (current != PrefetchSubscriber.TERMINATED) {
            Object[] previous = ((InnerSubscriber[]) this.subscribers.getAndSet(PrefetchSubscriber.TERMINATED));
            if (previous != PrefetchSubscriber.TERMINATED) {
                do {
                } while (!this.downstream.compareAndSet(this, null) && (this.downstream.get() == this));
                SubscriptionHelper.cancel(this.upstream);
            }
        }
    }

    public final void drain() {
        // Only the call that raises the count from 0 runs the loop; the others just raise it so
        // the running loop makes another pass.
        if (getAndIncrement() == 0) {
            AtomicReference subscribers = this.subscribers;
            InnerSubscriber[] current = (InnerSubscriber[]) subscribers.get();
            // Number of drain requests that this pass accounts for.
            int missed = 1;
            while (true) {
                Serializable done = terminal;
                SimpleQueue queue = this.queue;
                boolean empty;
                // A null queue, before onRequestReady, counts as empty.
                if (queue != null && !queue.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }
                if (checkTerminated(done, empty)) {
                    return;
                }
                emission: {
                    if (!empty) {
                        int length = current.length;
                        int count = current.length;
                        // Demand is the smallest outstanding request among inners, and
                        // Long.MIN_VALUE marks a cancelled inner, which is counted and skipped;
                        // one inner that requested 5 and got 2 and another at Long.MAX_VALUE give
                        // maxRequested 3.
                        int cancelled = 0;
                        long maxRequested = Long.MAX_VALUE;
                        for (int j = 0; j < count; j++) {
                            InnerSubscriber inner = current[j];
                            long requested = inner.get();
                            if (requested != Long.MIN_VALUE) {
                                maxRequested = Math.min(maxRequested, requested - inner.emitted);
                            } else {
                                cancelled++;
                            }
                        }
                        // When every inner is cancelled, or there are no inners at all, the else
                        // branch polls one item and drops it so upstream keeps flowing.
                        if (length != cancelled) {
                            int emitted = 0;
                            while (true) {
                                long emittedCount = emitted;
                                if (emittedCount < maxRequested) {
                                    Serializable latestDone = terminal;
                                    Object value;
                                    try {
                                        value = queue.poll();
                                    } catch (Throwable e) {
                                        // A failing poll cancels upstream and becomes an error
                                        // terminal, which the following checkTerminated delivers
                                        // to every inner.
                                        MiscUtils.throwIfFatal(e);
                                        ((Subscription) upstream.get()).cancel();
                                        latestDone = terminal = new ErrorSignal(e);
                                        value = null;
                                    }
                                    if (value == null) {
                                        empty = true;
                                    } else {
                                        empty = false;
                                    }
                                    if (checkTerminated(latestDone, empty)) {
                                        return;
                                    }
                                    if (!empty) {
                                        int innerCount = current.length;
                                        int changed = 0;
                                        for (int k = 0; k < innerCount; k++) {
                                            InnerSubscriber inner = current[k];
                                            long requested = inner.get();
                                            if (requested != Long.MIN_VALUE) {
                                                // Unbounded inners keep emitted at its value, so
                                                // their share of demand stays at Long.MAX_VALUE.
                                                if (requested != Long.MAX_VALUE) {
                                                    inner.emitted += 1L;
                                                }
                                                inner.downstream.onResult(value);
                                            } else {
                                                changed = 1;
                                            }
                                        }
                                        emitted++;
                                        InnerSubscriber[] latest = (InnerSubscriber[]) subscribers.get();
                                        // If no inner was cancelled and the array is the same
                                        // instance, emission goes on with the demand already
                                        // computed; otherwise upstream is asked to replace what
                                        // was sent and the outer loop restarts with the new array.
                                        if (changed == 0 && latest == current) {
                                            continue;
                                        }
                                        // Sync-fused sources in mode 1 are never asked for more,
                                        // since the queue is the whole source.
                                        if (emitted != 0 && sourceMode != 1) {
                                            ((Subscription) upstream.get()).request(emitted);
                                        }
                                        current = latest;
                                        break;
                                    }
                                }
                                // Asks upstream for as many items as were sent in this round.
                                if (emitted != 0 && sourceMode != 1) {
                                    ((Subscription) upstream.get()).request(emittedCount);
                                }
                                // When a nonzero demand is used up and items remain, the outer
                                // loop recomputes demand; when demand is zero or the queue ran
                                // dry, control falls to the missed check.
                                if (maxRequested != 0L && !empty) {
                                    break;
                                }
                                break emission;
                            }
                        } else {
                            Serializable latestDone = terminal;
                            Object value;
                            try {
                                value = queue.poll();
                            } catch (Throwable e) {
                                MiscUtils.throwIfFatal(e);
                                ((Subscription) upstream.get()).cancel();
                                latestDone = terminal = new ErrorSignal(e);
                                value = null;
                            }
                            if (checkTerminated(latestDone, value == null)) {
                                return;
                            }
                            // Each dropped item is replaced by one upstream request unless the
                            // source is sync-fused.
                            if (sourceMode != 1) {
                                ((Subscription) upstream.get()).request(1L);
                            }
                        }
                        continue;
                    }
                }
                // Subtracts the requests handled; a nonzero result means more drain calls arrived,
                // so the loop repeats with a fresh inner array.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
                current = (InnerSubscriber[]) subscribers.get();
            }
        }
    }

    @Override
    public final void onError(final Throwable error) {
        // A second terminal signal is not stored and goes to reportUndeliverable instead.
        if (this.terminal == null) {
            this.terminal = new ErrorSignal(error);
            this.drain();
            return;
        }

        UnitTextFormatter.reportUndeliverable(error);
    }

    @Override
    public final void onLoadStarted() {
        // Completion is recorded only if no terminal is set yet, and drain then sends queued items
        // before completing the inners.
        if (this.terminal == null) {
            this.terminal = CompletionSignal.COMPLETE;
            this.drain();
        }
    }

    @Override
    public final void onResult(final Object value) {
        // In either fused mode the item already sits in the upstream queue, so only drain runs; a
        // rejected offer to the owned queue becomes a MissingBackpressureException.
        if (this.sourceMode != 0 || this.queue.offer(value)) {
            this.drain();
        } else {
            this.onError(new MissingBackpressureException("Prefetch queue is full?!"));
        }
    }

    @Override
    public final void onRequestReady(Subscription subscription) {
        // The rest runs only if setOnce accepted this subscription.
        if (SubscriptionHelper.setOnce(this.upstream, subscription)) {
            if (subscription instanceof FusableSubscription) {
                QueueSubscription qs = (FusableSubscription) subscription;
                // Fusion is requested with mode 7; a result of 1 makes the subscription a finite
                // queue, so completion is set at once and drain polls it until null.
                int mode = qs.requestFusion(7);
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = qs;
                    this.terminal = CompletionSignal.COMPLETE;
                    this.drain();
                    return;
                }

                // Mode 2 also uses the subscription as the queue but still requests prefetch
                // items, and its onResult calls only trigger drain.
                if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = qs;
                    subscription.request(((long) this.prefetch));
                    return;
                }
            }

            // Without fusion, a bounded queue of prefetch slots is created and exactly that many
            // items are requested.
            this.queue = new SpscArrayQueue(this.prefetch);
            subscription.request(((long) this.prefetch));
        }
    }

    static {
        // Two separate zero-length arrays, so identity checks can tell "no subscribers" apart from
        // "terminated".
        EMPTY = new InnerSubscriber[0];
        TERMINATED = new InnerSubscriber[0];
    }

    /**
     * True only for TERMINATED; a running instance with no inners holds EMPTY and returns false.
     */
    public final boolean hasNoSubscribers() {
        return this.subscribers.get() == PrefetchSubscriber.TERMINATED;
    }

    /**
     * Copy-on-write removal: it finds the first inner equal to the argument, builds a shorter
     * array and installs it with compareAndSet. An empty or TERMINATED array, or an inner that is
     * not present, leaves the array unchanged.
     */
    public final void remove(final InnerSubscriber inner) {
        while (true) {
            AtomicReference subscribers = this.subscribers;
            InnerSubscriber[] current = (InnerSubscriber[]) subscribers.get();
            int length = current.length;
            if (length == 0) {
                return;
            }

            int index = 0;
            while (true) {
                if (index < length) {
                    if (current[index].equals(inner)) {
                        break;
                    }

                    ++index;
                    continue;
                }

                index = -1;
                break;
            }
            if (index < 0) {
                return;
            }
            InnerSubscriber[] updated;
            if (length == 1) {
                updated = PrefetchSubscriber.EMPTY;
            } else {
                updated = new InnerSubscriber[length - 1];
                // Example: removing b from [a, b, c] copies a from index 0, then c from index 2
                // into index 1, giving [a, c]; removing the only inner installs EMPTY.
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }
            // The same swap is retried while the array is unchanged; once another thread replaced
            // it, the outer loop searches the new array.
            do {
                if (subscribers.compareAndSet(current, updated)) {
                    return;
                }
            } while (subscribers.get() == current);
        }
    }

}
