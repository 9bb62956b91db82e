/*
 * Adds the three lengths into one capacity. For example, 10, 2 and a five-character prefix give
 * 17; a null prefix throws NullPointerException.
 */
package unnamed;

/**
 * Sizes the builder for a thread name: the fixed text's length plus the counter's and the prefix's (AdWorkerThreadFactory).
 */
public final class StringSizing {
    private StringSizing() {
    }

    public static int capacity(int fixedLength, int numberLength, String prefix) {
        return fixedLength + numberLength + prefix.length();
    }
}
