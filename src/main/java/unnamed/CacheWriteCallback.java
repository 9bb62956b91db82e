/*
 * Stores a cache entry when a response arrives. On a non-null result it puts an entry under the
 * fixed key, holding the current time, the result's URL and an empty set. It then evicts and saves
 * the config to storage, all under the config's monitor so the three steps are not interleaved
 * with other code locking the config. Failures and null results change nothing.
 */
package unnamed;

import java.util.HashSet;

public final class CacheWriteCallback implements ResponseCallback {
    public final Storage storage;
    public final CacheConfig config;
    public final String key;

    public CacheWriteCallback(Storage storage, CacheConfig cacheConfig, String str) {
        this.storage = storage;
        this.config = cacheConfig;
        this.key = str;
    }

    @Override
    public final void onFailure(String str) {
    }

    @Override
    public final void onResponse(CacheResult cacheResult) {
        if (cacheResult == null) {
            return;
        }
        CacheConfig cacheConfig = this.config;
        String key = this.key;
        Storage storage = this.storage;
        String url = cacheResult.url;
        synchronized (cacheConfig) {
            Globals.INSTANCE.clock.getClass();
            cacheConfig.entries.put(key, new CacheEntry(Long.valueOf(System.currentTimeMillis()), url, new HashSet()));
            cacheConfig.evict();
            cacheConfig.save(storage);
        }
    }
}
