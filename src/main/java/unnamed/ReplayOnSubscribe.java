/*
 * Attaches each new subscriber to a shared replay connection held in an AtomicReference. A fresh
 * connection sized by bufferSize is created when none exists or the current one has no
 * subscribers. The connection swap and the subscriber-array append both use compare-and-set retry
 * loops, so concurrent subscribers don't lose each other's updates and no lock is taken.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayOnSubscribe implements ReplaySource {
    public final AtomicReference state;
    public final int bufferSize;

    public ReplayOnSubscribe(AtomicReference atomicReference, int n) {
        this.state = atomicReference;
        this.bufferSize = n;
    }

    @Override
    public final void subscribe(ResultCallback callback) {
        ReplaySubscription inner = new ReplaySubscription(callback);
        // The callback receives its subscription before joining, so it can act on it, such as
        // requesting or cancelling, ahead of any replay.
        callback.onRequestReady(inner);
        while (true) {
            ReplayConnection connection = (ReplayConnection) this.state.get();
            // Replace a missing or finished connection with a fresh one
            if (connection == null || connection.hasNoSubscribers()) {
                ReplayConnection fresh = new ReplayConnection(this.state, this.bufferSize);
                boolean swapped = false;
                do {
                    if (this.state.compareAndSet(connection, fresh)) {
                        swapped = true;
                        break;
                    }
                } while (this.state.get() == connection);
                if (!swapped) {
                    continue;
                }
                connection = fresh;
            }
            AtomicReference subscribers = connection.subscribers;
            // Append the new subscription unless the connection has already terminated
            while (true) {
                ReplaySubscription[] current = (ReplaySubscription[]) subscribers.get();
                // A terminated connection accepts no subscribers, so control returns to the outer
                // loop to re-read the state reference.
                if (current == ReplayConnection.TERMINATED) {
                    break;
                }
                int length = current.length;
                // Copy-on-write: with 2 subscribers a 3-slot array is built and inner fills the
                // last slot, so the old array is never mutated.
                ReplaySubscription[] updated = new ReplaySubscription[length + 1];
                System.arraycopy(current, 0, updated, 0, length);
                updated[length] = inner;
                do {
                    if (subscribers.compareAndSet(current, updated)) {
                        // If the subscription already holds Long.MIN_VALUE, the append is undone
                        // at once; otherwise the subscription is linked to its connection before
                        // drain runs.
                        if (inner.get() == Long.MIN_VALUE) {
                            connection.remove(inner);
                        } else {
                            inner.parent = connection;
                        }
                        connection.drain();
                        return;
                    }
                } while (subscribers.get() == current);
            }
        }
    }
}
