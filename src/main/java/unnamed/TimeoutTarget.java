/*
 * A single callback that a watchdog invokes once its time limit has passed.
 */
package unnamed;

/** Told by a TimeoutWatchdog when its time ran out. */
public interface TimeoutTarget {
    void onTimeout();
}
