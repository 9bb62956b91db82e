/*
 * Exception type that passes a message, a cause and an int value straight to wf1.
 */
package unnamed;

public final class ErrorException extends wf1 {
    public ErrorException(String str, Exception cause, int i) {
        super(str, cause, i);
    }
}
