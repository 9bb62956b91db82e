/*
 * A single-method check that answers true or false each time it is called.
 */
package unnamed;

/** A check that holds or not, as StateCheck answers it. */
public interface Condition {
    boolean isSatisfied();
}
