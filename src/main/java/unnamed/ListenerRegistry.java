/*
 * Groups an executor with four HashMaps that start empty. The class has no methods, so callers
 * read and fill the public maps directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    public final Executor executor;
    public final HashMap listeners = new HashMap();
    public final HashMap callbacks = new HashMap();
    public final HashMap pendingCallbacks = new HashMap();
    public final HashMap registrations = new HashMap();

    public ListenerRegistry(Executor executor) {
        this.executor = executor;
    }
}
