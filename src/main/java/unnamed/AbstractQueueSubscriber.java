/*
 * Buffers items from an upstream source in a queue and leaves their delivery to subclasses, which
 * run on a worker through one of three run methods. Every signal (a result, completion, an error,
 * a request or a cancel) ends in drain, which uses the inherited getAndIncrement counter so that
 * only the caller who moves it up from zero schedules this object on the worker. When run
 * executes, output fusion takes the backfused path, source mode 1 the sync path and anything else
 * the async path. Subclasses call checkTerminated while draining to decide when to stop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractQueueSubscriber extends BasicQueueSubscription
        implements ResultCallback, Runnable {
    public final TaskWorker worker;
    public final int prefetch;
    public final int limit;

    public ItemQueue queue;

    public UpstreamSubscription upstream;

    public volatile boolean cancelled;

    public volatile boolean done;
    public Throwable error;
    public final AtomicLong requested = new AtomicLong();

    public boolean outputFused;

    public int sourceMode;

    public long emitted;

    public AbstractQueueSubscriber(TaskWorker worker, int prefetch) {
        this.worker = worker;
        this.prefetch = prefetch;
        // Three quarters of prefetch, rounded up: prefetch 16 gives 16 - 4 = 12, and prefetch 10
        // gives 10 - 2 = 8.
        this.limit = prefetch - (prefetch >> 2);
    }

    @Override
    public final void onLoadStarted() {
        // Acts as the completion signal, and only the first call has any effect.
        if (!done) {
            done = true;
            drain();
        }
    }

    @Override
    public final void onResult(Object t) {
        if (done) {
            return;
        }
        // Mode 2: the source is fused asynchronously.
        if (sourceMode == 2) {
            // In this mode the item is not offered to the queue; the call only triggers a drain.
            drain();
            return;
        }
        // If the queue is full, upstream is cancelled and an overflow error becomes the terminal
        // state, which the drain below delivers.
        if (!queue.offer(t)) {
            upstream.cancel();
            error = new QueueOverflowException("Queue is full?!");
            done = true;
        }
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            // An error that arrives after the terminal state is passed to the reporter, not
            // delivered downstream.
            UnitTextFormatter.reportError(t);
            return;
        }
        error = t;
        done = true;
        drain();
    }

    @Override
    public final void request(long n) {
        if (SubscriptionChecks.validate(n)) {
            // Only amounts that pass validate are added to the outstanding demand.
            UseCaseItem.addRequested(requested, n);
            drain();
        }
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();
            worker.dispose();

            if (!outputFused) {
                // The queue is cleared here only when no drain holds the counter; a drain already
                // in progress sees cancelled in checkTerminated and clears the queue itself.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final int requestFusion(int mode) {
        // Any requested mode is accepted, and the answer is always mode 2.
        outputFused = true;
        return 2;
    }

    public abstract void runBackfused();

    public abstract void runSync();

    public abstract void runAsync();

    @Override
    public final void run() {
        if (outputFused) {
            runBackfused();
        } else
        // Mode 1: the source is fused synchronously.
        if (sourceMode == 1) {
            runSync();
        } else {
            runAsync();
        }
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    /**
     * Returns true when the drain loop must stop, where d is the done flag the caller read and
     * empty says whether the queue was empty. An error is delivered at once and the queued items
     * are discarded, but completion waits until the queue is empty. Setting cancelled makes every
     * later check stop at once.
     */
    public final boolean checkTerminated(boolean d, boolean empty, ResultCallback a) {
        if (cancelled) {
            clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            if (e != null) {
                cancelled = true;
                clear();
                a.onError(e);
                worker.dispose();
                return true;
            }
            if (empty) {
                cancelled = true;
                a.onLoadStarted();
                worker.dispose();
                return true;
            }
        }

        return false;
    }
}
