package unnamed;

/** Something that refers to an Owner (OwnerReference). */
public interface OwnerAware {
}
