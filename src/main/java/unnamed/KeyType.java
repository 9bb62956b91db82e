package unnamed;

/** The type half of a CacheKey2. */
public final class KeyType {
}
