/*
 * Holds a backing reference, a file flag, a getter, and a volatile cached string that starts out
 * null.
 */
package unnamed;

public final class LazyResult {
    public final BackingReference backingReference;
    public final boolean isFile;
    public final ValueGetter internalGetter;
    public volatile String cachedValue = null;

    public LazyResult(BackingReference r, boolean file, ValueGetter i) {
        backingReference = r;
        isFile = file;
        internalGetter = i;
    }
}
