package unnamed;

/**
 * Two-valued enum telling whether something comes from the cache or from a remote source.
 */
public enum CacheLocation {
    CACHE,
    REMOTE;

    CacheLocation() {
    }
}
