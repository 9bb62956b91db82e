/*
 * Keeps one process-wide atomic reference that starts at StateDefaults.INITIAL and can be swapped
 * atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CurrentStateHolder {
    public static final AtomicReference CURRENT_STATE_REGISTRY;

    static {
        AtomicReference registry = new AtomicReference<>(StateDefaults.INITIAL);
        CURRENT_STATE_REGISTRY = registry;
    }
}
