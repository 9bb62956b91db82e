package unnamed;

/**
 * Argument and state checks (PlayerMessage: a message is sent once).
 */
public final class CollectionPreconditions {
    private CollectionPreconditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
