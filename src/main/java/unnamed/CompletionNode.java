/*
 * An abstract node that says whether it can be cancelled and receives the error it is told of.
 */
package unnamed;

/** A node told when a job completes: with the failure cause, or null on success. */
public abstract class CompletionNode {
    public abstract boolean isCancellable();

    public abstract void onError(Throwable error);
}
