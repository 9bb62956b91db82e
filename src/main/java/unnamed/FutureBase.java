/*
 * Subclasses supply compute and the hooks that deliver its value or failure; kind is fixed at
 * construction and tells the task variants apart.
 */
package unnamed;

/** A task that computes a value for a future and hands it the result or the failure. */
public abstract class FutureBase {
    public final int kind;

    protected FutureBase(int kind) {
        this.kind = kind;
    }

    public abstract Object compute() throws Exception;

    public abstract String pendingToString();

    public abstract boolean isFutureDone();

    public abstract void complete(Object value);

    public abstract void failWith(Throwable t);
}
