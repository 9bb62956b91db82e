/*
 * Holds one Owner, fixed at construction, as an OwnerAware.
 */
package unnamed;

public final class OwnerReference implements OwnerAware {
    public final Owner owner;

    public OwnerReference(Owner owner) {
        this.owner = owner;
    }
}
