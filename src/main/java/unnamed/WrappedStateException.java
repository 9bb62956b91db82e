/*
 * ComponentException that wraps an IllegalStateException together with its ComponentInfo.
 */
package unnamed;

public final class WrappedStateException extends ComponentException {
    public WrappedStateException(IllegalStateException cause, ComponentInfo info) {
        super(cause, info);
    }
}
