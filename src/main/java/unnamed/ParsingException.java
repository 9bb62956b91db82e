/*
 * Exception for parse failures that takes a message and, optionally, a cause.
 */
package unnamed;

public class ParsingException extends BaseException {
    public ParsingException(String str) {
        super(str);
    }

    public ParsingException(String str, Throwable th) {
        super(str, th);
    }
}
