package unnamed;

/** The owner an OwnerReference points at. */
public interface Owner {
}
