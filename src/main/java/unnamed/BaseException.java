/*
 * A checked exception, so callers must catch or declare it; both constructors pass straight
 * through to Exception.
 */
package unnamed;

/** An exception with a message and maybe a cause; ParsingException extends it. */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
