/*
 * Loads fonts through a shared cache. A lookup first checks the cache under its lock and drops
 * stale entries. On a miss it loads outside the lock and stores the result only if it is still
 * needed. loadWithOptions can shift the requested weight by a configured offset, builds the cache
 * key and goes through the same path.
 */
package unnamed;

public final class CachedFontLoader implements FontLoader {
    public final AppContextHolder fontRequest;
    public final LoaderConfig settings;
    public final FontCache cache;
    public final FontFetcher fetcher;
    public final ThreadPool executor;
    public final FontCallback callback;

    public CachedFontLoader(AppContextHolder appContextHolder, LoaderConfig loaderConfig) {
        // Uses the shared default cache, a fetcher wrapping the default one, and a new thread
        // pool.
        FontCache fontCache = FontDefaults.defaultCache;
        FontFetcher fontFetcher = new FontFetcher(FontDefaults.defaultFetcher);
        ThreadPool threadPool = new ThreadPool(19);
        
        this.fontRequest = appContextHolder;
        this.settings = loaderConfig;
        this.cache = fontCache;
        this.fetcher = fontFetcher;
        this.executor = threadPool;
        this.callback = new FontCallback(14, this);
    }

    public final FontResult loadFromCacheOrNetwork(FontCacheKey fontRequest) {
        FontCache fontCache = this.cache;
        DispatchLambda2 dispatchLambda2 = new DispatchLambda2(20, this, fontRequest);
        // Reads and removes happen under the cache's own lock, so other users of the same cache
        // see a consistent store.
        synchronized (fontCache.lock) {
            FontResult fontResult = (FontResult) fontCache.store.get(fontRequest);
            if (fontResult != null) {
                // An entry that is no longer valid is removed, and the font is loaded again below.
                if (fontResult.isValid()) {
                    return fontResult;
                }
                fontCache.store.remove(fontRequest);
            }
        }
        FontResult value;
        try {
            // The load runs outside the lock, so a slow fetch does not block other lookups.
            value = (FontResult) dispatchLambda2.invoke(new FontTask(17, fontCache, fontRequest));
        } catch (Exception e) {
            // Any failure is logged and gives null instead of throwing.
            DispatchOptions.log("Could not load font", e);
            return null;
        }
        synchronized (fontCache.lock) {
            // Stores the result only if no other thread stored one during the load and the result
            // is valid. The caller still gets its own value either way.
            if (fontCache.store.get(fontRequest) == null && value.isValid()) {
                fontCache.store.put(fontRequest, value);
            }
        }

        return value;
    }

    public final FontResult loadWithOptions(FontFamilySpec fontFamily, FontSettings fontSettings, int i, int i2) {
        int i3 = this.settings.weightOffset;
        // An offset of 0 or Integer.MAX_VALUE leaves the requested settings untouched.
        if (i3 != 0 && i3 != Integer.MAX_VALUE) {
            // For example, weight 400 with offset 300 gives 700, and 900 with offset 300 is
            // clamped to 1000.
            int clamped = RangeMath.clamp(fontSettings.weight + i3, 1, 1000);
            fontSettings = new FontSettings(clamped);
        }

        FontCacheKey generatedFontRequest = new FontCacheKey(fontFamily, fontSettings, i, i2, null);
        
        return loadFromCacheOrNetwork(generatedFontRequest);
    }
}
