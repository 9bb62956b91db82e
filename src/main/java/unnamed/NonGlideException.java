/*
 * Unchecked wrapper with a fixed message, keeping the given throwable as cause.
 */
package unnamed;

public final class NonGlideException extends RuntimeException {

    public NonGlideException(final Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
