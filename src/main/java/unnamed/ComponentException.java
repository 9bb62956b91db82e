/*
 * An unchecked exception that wraps a cause together with the ComponentInfo it is about; the info
 * is readable from the field.
 */
package unnamed;

/** An exception about a component: its cause and the ComponentInfo it concerns. */
public class ComponentException extends RuntimeException {
    public final ComponentInfo info;

    public ComponentException(Throwable cause, ComponentInfo info) {
        super(cause);
        this.info = info;
    }
}
