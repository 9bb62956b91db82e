/*
 * Wraps one Handle in a final field, fixed at construction.
 */
package unnamed;

/** The client over a handle that DataProvider (variant 0) makes. */
public final class HandleClient {
    public final Handle handle;

    public HandleClient(Handle handle) {
        this.handle = handle;
    }
}
