/*
 * Builds a new CachedSource on each call from the configured cache, an optional upstream source
 * and a fresh source from fallbackFactory. The cache must be set before createDataSource runs.
 */
package unnamed;

public final class CachingDataSourceFactory implements SourceFactory {
    public final BasicSourceFactory fallbackFactory = new BasicSourceFactory(4);
    public int flags;
    public MediaCache cache;
    public SourceFactory upstreamFactory;

    @Override
    public final CachedSource createDataSource() {
        SourceFactory factory = this.upstreamFactory;
        ReadableSource upstreamDataSource = null;

        if (factory != null) {
            upstreamDataSource = factory.createDataSource();
        }

        int flags = this.flags;
        MediaCache cache = this.cache;
        // getClass acts as a null check, so an unset cache fails here with NullPointerException.
        cache.getClass();

        CacheWriter cacheWriter;
        // Without an upstream factory no CacheWriter is made, so nothing is written into the
        // cache.
        if (upstreamDataSource != null) {
            cacheWriter = new CacheWriter(cache);
        } else {
            cacheWriter = null;
        }

        return new CachedSource(cache, upstreamDataSource, this.fallbackFactory.createDataSource(), cacheWriter, flags);
    }

}
