/*
 * Keeps a shared singly linked list of TimeoutNode entries, headed by a sentinel node and ordered
 * by remaining time, which a daemon watchdog thread drains. scheduleNode computes a node's
 * absolute timeout, starts the watchdog on first use and inserts the node in order. removeNode
 * unlinks a node. takeNext waits for the earliest node to expire and pops it. All three share the
 * static head and condition.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutQueue {
    public static final void scheduleNode(TimeoutQueue queue, TimeoutNode node, long timeoutNanos, boolean hasDeadline) {
        // The sentinel and the watchdog thread are created together, once, on the first schedule.
        if (TimeoutNode.access$getHead$cp() == null) {
            TimeoutNode.access$setHead$cp(new TimeoutNode());
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long nanoTime = System.nanoTime();
        // With both a timeout and a deadline, the earlier one wins, so a 5s timeout with a
        // deadline 2s away gives now+2s. A timeout alone gives now+timeout, a deadline alone gives
        // the deadline, and neither is rejected.
        if (timeoutNanos != 0L && hasDeadline) {
            TimeoutNode.access$setTimeoutAt$p(node, Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime);
        } else if (timeoutNanos != 0L) {
            TimeoutNode.access$setTimeoutAt$p(node, timeoutNanos + nanoTime);
        } else {
            if (!hasDeadline) {
                Messages.assertionFailed();
                return;
            }
            TimeoutNode.access$setTimeoutAt$p(node, node.deadlineNanoTime());
        }
        // Insert the node so that the queue stays sorted by remaining time
        long remainingNanos = TimeoutNode._access$remainingNanos(node, nanoTime);
        TimeoutNode prev = TimeoutNode.access$getHead$cp();
        // Stops before the first node with strictly more remaining time, so nodes with equal
        // timeouts keep their insertion order.
        while (TimeoutNode.access$getNext$p(prev) != null) {
            TimeoutNode next = TimeoutNode.access$getNext$p(prev);
            if (remainingNanos < TimeoutNode._access$remainingNanos(next, nanoTime)) {
                break;
            }
            prev = TimeoutNode.access$getNext$p(prev);
        }
        TimeoutNode.access$setNext$p(node, TimeoutNode.access$getNext$p(prev));
        TimeoutNode.access$setNext$p(prev, node);
        if (prev == TimeoutNode.access$getHead$cp()) {
            // The new node times out first, so wake the watchdog
            TimeoutNode.access$getCondition$cp().signal();
        }
    }

    public static final void removeNode(TimeoutQueue queue, TimeoutNode node) {
        // Walks from the sentinel, so a node that was never queued, or was already popped, reaches
        // the error report.
        for (TimeoutNode prev = TimeoutNode.access$getHead$cp(); prev != null; prev = TimeoutNode.access$getNext$p(prev)) {
            if (TimeoutNode.access$getNext$p(prev) == node) {
                TimeoutNode.access$setNext$p(prev, TimeoutNode.access$getNext$p(node));
                TimeoutNode.access$setNext$p(node, null);
                return;
            }
        }
        ErrorLogger.illegalState("node was not found in the queue");
    }

    public static TimeoutNode takeNext() throws InterruptedException {
        TimeoutNode head = TimeoutNode.access$getHead$cp();
        TimeoutNode first = TimeoutNode.access$getNext$p(head);
        // With nothing queued, the watchdog waits up to the idle timeout. It returns the head only
        // if the queue is still empty after the full idle period, and null otherwise.
        if (first == null) {
            long nanoTime = System.nanoTime();
            TimeoutNode.access$getCondition$cp().await(TimeoutNode.access$getIDLE_TIMEOUT_MILLIS$cp(), TimeUnit.MILLISECONDS);
            TimeoutNode currentHead = TimeoutNode.access$getHead$cp();
            // Returning the head itself signals that the watchdog stayed idle
            if (TimeoutNode.access$getNext$p(currentHead) == null && System.nanoTime() - nanoTime >= TimeoutNode.access$getIDLE_TIMEOUT_NANOS$cp()) {
                return TimeoutNode.access$getHead$cp();
            }
            return null;
        }
        long remainingNanos = TimeoutNode._access$remainingNanos(first, System.nanoTime());
        // The earliest node has not expired yet, so wait at most its remaining time and return
        // null.
        if (remainingNanos > 0L) {
            TimeoutNode.access$getCondition$cp().await(remainingNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // Expired: unlink the first node after the sentinel and mark it with state 2 before
        // handing it out.
        TimeoutNode currentHead = TimeoutNode.access$getHead$cp();
        TimeoutNode.access$setNext$p(currentHead, TimeoutNode.access$getNext$p(first));
        TimeoutNode.access$setNext$p(first, null);
        TimeoutNode.access$setState$p(first, 2);
        return first;
    }
}
