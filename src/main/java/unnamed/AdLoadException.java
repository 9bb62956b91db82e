/*
 * Checked exception that carries either no detail or a wrapped cause.
 */
package unnamed;

public final class AdLoadException extends Exception {
    public AdLoadException() {}

    public AdLoadException(Throwable th) {
        super(th);
    }
}
