/*
 * A checked exception carrying a message and, in the second constructor, the underlying cause.
 */
package unnamed;

public final class ConfigException extends Exception {

    public ConfigException(final String message) {
        super(message);
    }
    public ConfigException(final String message, final Throwable thrown) {
        super(message, thrown);
    }

}
