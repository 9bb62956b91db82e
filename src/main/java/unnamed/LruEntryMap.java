/*
 * A LinkedHashMap that records and approves removal of its eldest entry once the size passes the
 * cache config's maxSize, holding the config's lock while it does so. The default constructor
 * keeps insertion order. Each evicted key and its entry's value are appended to the config's
 * evicted list.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruEntryMap extends LinkedHashMap {
    public final CacheConfig cache;

    public LruEntryMap(CacheConfig config) {
        super();
        this.cache = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        CacheConfig cacheConfig = this.cache;
        synchronized (cacheConfig) {
            if (this.size() > cacheConfig.maxSize) {
                String key = (String) entry.getKey();
                CacheEntry cacheEntry = (CacheEntry) entry.getValue();
                cacheConfig.evicted.add(new Pair<>(key, cacheEntry.value));
                return this.size() > cacheConfig.maxSize;
            }
        }
        return false;
    }
}
