/*
 * Adapts an ActiveJob to the JobHandle interface by holding it as its delegate.
 */
package unnamed;

public final class JobCancelSignal implements JobHandle {
    public final ActiveJob delegate;

    public JobCancelSignal(ActiveJob activeJob) {
        this.delegate = activeJob;
    }
}
