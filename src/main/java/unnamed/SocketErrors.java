/*
 * Recognises the getsockname AssertionError. The error needs both a non-null cause and a message
 * containing "getsockname failed"; a matching message without a cause returns false.
 */
package unnamed;

/** Tells the AssertionError some Android versions throw when getsockname fails on a closed socket. */
public final class SocketErrors {
    public static boolean isSocketNameError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
