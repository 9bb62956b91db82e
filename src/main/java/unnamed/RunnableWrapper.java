/*
 * Calls the wrapped Runnable directly on the calling thread. kind is stored but run never reads
 * it.
 */
package unnamed;

/** Runs the wrapped task; WrappedExecutor hands it to its executor (kind 1). */
public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable runnable;

    public RunnableWrapper(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
