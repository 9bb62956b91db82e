/*
 * Fixes capacity and time-to-live at construction; each subclass decides in recycle how a released
 * item and its extra argument go back.
 */
package unnamed;

/** A pool of at most maxSize objects kept for ttlMs; subclasses take released objects back. */
public abstract class ObjectPool {
    public final int maxSize;
    public final long ttlMs;

    protected ObjectPool(int maxSize, long ttlMs) {
        this.maxSize = maxSize;
        this.ttlMs = ttlMs;
    }

    public abstract void recycle(Object item, Object extra);
}
