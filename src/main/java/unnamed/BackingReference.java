package unnamed;

/**
 * What a LazyResult reads its value from.
 */
public interface BackingReference {
}
