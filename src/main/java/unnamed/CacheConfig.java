/*
 * A mutable settings object: a size limit that can be changed at any time, and a list that
 * collects the evicted pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The size limit of an LruEntryMap and the (key, value) pairs it has evicted.
 */
public final class CacheConfig {
    public int maxSize;
    public final List evicted = new ArrayList();
}
