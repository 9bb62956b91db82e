/*
 * Makes the protected set and setException of AbstractResolvableFuture public. Each returns false
 * when the future was already completed or cancelled.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** A future completed from outside; pendingTask is the task still computing it. */
public final class ResultFuture extends AbstractResolvableFuture {
    public Object pendingTask;

    public boolean setResult(Object value) {
        return set(value);
    }

    public boolean setFailure(Throwable t) {
        return setException(t);
    }
}
