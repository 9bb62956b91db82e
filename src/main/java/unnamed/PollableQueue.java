/*
 * Queue contract of offer, poll, isEmpty and clear, plus dispose.
 */
package unnamed;

/**
 * A queue a consumer polls, which can also be disposed (IteratorSubscription over an iterator).
 */
public interface PollableQueue {
    void clear();

    void dispose();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
