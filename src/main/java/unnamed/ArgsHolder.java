package unnamed;

/**
 * The arguments a BundleCallable hands to its owner's delegate with the bundle.
 */
public interface ArgsHolder {
}
