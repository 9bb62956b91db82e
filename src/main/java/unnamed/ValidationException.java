/*
 * Unchecked IllegalArgumentException subtype carrying a message and, optionally, an underlying
 * cause.
 */
package unnamed;

public class ValidationException  extends IllegalArgumentException {

    public ValidationException(String s) {
        super(s);
    }

    public ValidationException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
