package unnamed;

/**
 * Checks on values handed to callbacks.
 */
public final class CallbackHelper {
    private CallbackHelper() {
    }

    // A null item can't be delivered; the message says where it came from.
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
