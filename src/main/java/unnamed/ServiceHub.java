/*
 * Holds two counters shared by LazyValue components: how many exist, and, updated atomically, how
 * many have been initialised.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The owner of LazyValue components: counts those created and those initialised. */
public final class ServiceHub {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
}
