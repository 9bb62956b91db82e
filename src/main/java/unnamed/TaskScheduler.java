/*
 * Runs a runnable after a delay given in milliseconds, and can be shut down.
 */
package unnamed;

/** Runs tasks after a delay in milliseconds (SingleThreadScheduler). */
public interface TaskScheduler {
    void schedule(Runnable runnable, long j);

    void shutdown();
}
