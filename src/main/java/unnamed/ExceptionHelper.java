package unnamed;

/**
 * Rethrowing of caught exceptions.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    // Unchecked exceptions go on as they are; checked ones are wrapped so callers need not declare them.
    public static void rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
