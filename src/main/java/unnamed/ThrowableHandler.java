package unnamed;

/**
 * Passes a failure on to the job of this handle and notifies {@code deferred} when that job is cancelled.
 */
public final class ThrowableHandler extends AbstractJobHandle implements Failable {

    public final CoroutineJob deferred;

    public ThrowableHandler(CoroutineJob deferred) {
        this.deferred = deferred;
    }

    @Override
    public boolean handleFailure(Throwable cause) {
        // Failures go to this handle's job as a child failure; its result is returned unchanged.
        return getJob().handleChildFailure(cause);
    }

    @Override
    public boolean isCancelling() {
        return true;
    }

    @Override
    public void handleCancellation(Throwable cause) {
        // The job itself, not the cause, is handed to deferred.
        deferred.onParentCancelled(getJob());
    }
}
