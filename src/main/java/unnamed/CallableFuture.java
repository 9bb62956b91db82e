/*
 * Adapts a Callable to the FutureBase hooks: compute runs the callable, and its outcome goes into
 * the promise ResultFuture through complete or failWith. Both paths clear the promise's
 * pendingTask before completing it, and isFutureDone reads done-ness from the promise.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/*
 * Runs a given {@link Callable} and completes a {@link ResultFuture} with its result or failure.
 */
public final class CallableFuture extends FutureBase {
  public final ResultFuture promise;
  public final Executor executor;
  public final Callable callable;

  public CallableFuture(ResultFuture promise, Callable callable, Executor executor) {
    super(1);
    // Fails fast with NullPointerException when executor is null, before any field is assigned.
    executor.getClass();
    this.executor = executor;
    this.promise = promise;
    this.callable = callable;
  }

  @Override
  public final Object compute() throws Exception {
    return callable.call();
  }

  @Override
  public final String pendingToString() {
    return callable.toString();
  }

  @Override
  public final boolean isFutureDone() {
    return promise.isDone();
  }

  @Override
  public final void complete(Object v) {
    promise.pendingTask = null;
    promise.setResult(v);
  }

  @Override
  public final void failWith(Throwable t) {
    promise.pendingTask = null;
    // An ExecutionException is unwrapped, so the promise fails with its cause rather than with the
    // wrapper.
    if (t instanceof ExecutionException) {
      promise.setFailure(t.getCause());
    } else if (t instanceof CancellationException) {
      promise.cancel(false);
    } else {
      promise.setFailure(t);
    }
  }
}
