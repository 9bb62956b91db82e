package unnamed;

import java.util.Collections;
import java.util.List;

public final class LoadRequestHolder {
    public final CacheKey key;
    public final List decorators;
    public final Fetcher fetcher;

    public LoadRequestHolder(CacheKey key, Fetcher fetcher) {
        List decorators = Collections.EMPTY_LIST;
        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Checks.checkNotNull(decorators, "Argument must not be null");
        this.decorators = decorators;
        Checks.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
