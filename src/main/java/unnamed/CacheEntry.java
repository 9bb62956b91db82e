/*
 * A mutable holder of one value, which can be replaced in place without creating a new entry.
 */
package unnamed;

/**
 * A value held in an LruEntryMap.
 */
public final class CacheEntry {
    public Object value;
}
