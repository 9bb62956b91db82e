/*
 * Presents an iterator as a pollable queue for an item observer. poll() hands out one element per
 * call and returns null once the iterator is exhausted. clear() and exhaustion both set done,
 * which is the value isEmpty() reports. offer() always throws.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class IteratorSubscription implements PollableQueue {
    public volatile boolean disposed;
    public boolean done;
    public boolean checkNext;
    public final ItemObserver observer;
    public final Iterator iterator;

    public IteratorSubscription(ItemObserver observer, Iterator it) {
        this.observer = observer;
        this.iterator = it;
    }

    @Override
    public final void clear() {
        this.done = true;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }

    @Override
    public final boolean isEmpty() {
        return this.done;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final Object poll() {
        if (this.done) {
            return null;
        }
        boolean z = this.checkNext;
        Iterator it = this.iterator;
        // The first poll takes the element without asking hasNext()
        if (z) {
            // After the first element, hasNext() decides the end; reaching it sets done, so later
            // polls return null without touching the iterator.
            if (!it.hasNext()) {
                this.done = true;
                return null;
            }
        } else {
            this.checkNext = true;
        }
        Object objNext = it.next();
        // A null element throws instead of being returned, since a null result from poll() signals
        // an empty queue.
        Preconditions.checkNotNull(objNext, "The iterator returned a null value");
        return objNext;
    }
}
