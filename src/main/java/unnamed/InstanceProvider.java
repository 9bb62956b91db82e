/*
 * A supplier contract in which each get() may build a new object.
 */
package unnamed;

/** Gives an instance on each get() (SwitchingSupplier: a new component of its kind). */
public interface InstanceProvider {
    Object get();
}
