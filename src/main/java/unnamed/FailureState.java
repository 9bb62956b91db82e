/*
 * An immutable record of a failed completion, pairing the throwable with a flag for whether it was
 * handled.
 */
package unnamed;

/** A completion that failed: its cause, and whether the failure was handled. */
public class FailureState {
    public final Throwable cause;
    public final boolean handled;

    public FailureState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
