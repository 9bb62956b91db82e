/*
 * Reports a priority of 47 and builds a combined future over two already-completed inputs. The
 * result is finished by a CombinerTask that runs a SignalCallable on the default executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ParallelFutureSource implements FutureSource {
    @Override
    public final int getPriority() {
        return 47;
    }

    @Override
    public final ListenableFuture createCombinedFuture() {
        CompletedFuture completedFuture = CompletedFuture.EMPTY;
        ((Boolean) AdsSettings.instance.flags.get(FeatureFlags.parallelSourceFlag)).getClass();
        // Both list entries are the same EMPTY completed future.
        FutureList futures = FutureUtils.listOf(new ListenableFuture[]{completedFuture, completedFuture});
        SignalCallable callable = new SignalCallable(completedFuture);
        CallableFuture combined = new CallableFuture(futures, true, false);
        // The task must be assigned before init is called on the combined future.
        combined.task = new CombinerTask(combined, callable, Executors2.DEFAULT);
        combined.init();
        return combined;
    }
}
