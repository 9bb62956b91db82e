/*
 * Immutable holder pairing a cache key with a fetcher, with decorators always the empty list; a
 * null key or fetcher makes construction fail with NullPointerException carrying "Argument must
 * not be null".
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

public final class LoadRequestHolder {
    public final CacheKey key;
    public final List decorators;
    public final Fetcher fetcher;

    public LoadRequestHolder(CacheKey key, Fetcher fetcher) {
        List decorators = Collections.EMPTY_LIST;
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Preconditions.checkNotNull(decorators, "Argument must not be null");
        this.decorators = decorators;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
