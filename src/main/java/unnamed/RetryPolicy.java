/*
 * Keeps the parent it is given and leaves shouldRetry to subclasses. It is itself a ParentPolicy,
 * so one policy can serve as another's parent.
 */
package unnamed;

/**
 * Decides whether a failure is retried; keeps the parent its subclass hands it (NoRetryPolicy).
 */
public abstract class RetryPolicy implements ParentPolicy {
    public final ParentPolicy parent;

    public RetryPolicy(ParentPolicy parent) {
        this.parent = parent;
    }

    public abstract boolean shouldRetry(Throwable cause);
}
