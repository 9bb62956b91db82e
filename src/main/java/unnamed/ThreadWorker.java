/*
 * Abstract worker that exposes its thread, plus finish, taking a result and a reason, and
 * shutdown.
 */
package unnamed;

/** A worker running on its own thread, which CancelOnThreadTask finishes and shuts down there. */
public abstract class ThreadWorker {
    public Thread workerThread;

    public abstract void finish(int result, FinishReason reason);

    public abstract void shutdown();
}
