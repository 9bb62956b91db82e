/*
 * TypedBase carrying a Throwable; a null cause throws NullPointerException in the constructor.
 */
package unnamed;

public final class ThrowableFailureState extends TypedBase {
    public final Throwable cause;

    public ThrowableFailureState(int i, Throwable cause) {
        super(i);
        this.cause = cause;
        cause.getClass();
    }
}
