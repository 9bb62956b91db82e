/*
 * An immutable holder of one untyped target object, fixed at construction.
 */
package unnamed;

/** Holds the component DurationScaleListener updates. */
public final class ComponentHolder {
    public final Object target;

    public ComponentHolder(Object target) {
        this.target = target;
    }
}
