/*
 * Stores the wrapped CallTarget in a final field and leaves detach to each subclass.
 */
package unnamed;

/** A call that wraps another CallTarget; subclasses release what they hold in detach. */
public abstract class WrappedCall {
    public final CallTarget wrapped;

    public WrappedCall(CallTarget wrapped) {
        this.wrapped = wrapped;
    }

    public abstract void detach();
}
