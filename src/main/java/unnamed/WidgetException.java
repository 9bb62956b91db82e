/*
 * Checked exception with only a no-argument and a cause-wrapping constructor.
 */
package unnamed;

public final class WidgetException extends Exception {
    public WidgetException() {
        super();
    }

    public WidgetException(Throwable throwable) {
        super(throwable);
    }
}
