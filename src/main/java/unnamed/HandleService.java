/*
 * Like HandleClient, wraps one Handle in a final field set at construction.
 */
package unnamed;

/** The service over a handle that DataProvider (variant any other) makes. */
public final class HandleService {
    public final Handle handle;

    public HandleService(Handle handle) {
        this.handle = handle;
    }
}
