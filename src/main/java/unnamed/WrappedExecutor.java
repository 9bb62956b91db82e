/*
 * Executor that forwards every task to an ExecutorService. Variant 0 wraps each runnable in a
 * RunnableWrapper with mode 1 before handing it over, and any other variant passes the runnable
 * through unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class WrappedExecutor implements Executor {
    public final Executor delegate;
    /**
     * Fixed at construction, so every task sent through one instance takes the same path.
     */
    public final int swap;

    public WrappedExecutor(ExecutorService executorService, int i) {
        this.swap = i;
        this.delegate = executorService;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.swap) {
            case 0:
                this.delegate.execute(new RunnableWrapper(1, runnable));
                break;
            default:
                this.delegate.execute(runnable);
                break;
        }
    }
}
