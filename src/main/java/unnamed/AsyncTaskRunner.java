/*
 * Contract for scheduling a work request with a callback, returning a future.
 */
package unnamed;

import androidx.work.WorkRequest;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTaskRunner {
    ListenableFuture schedule(WorkRequest workRequest, WorkCallback workCallback);

    Object getValue();
}
