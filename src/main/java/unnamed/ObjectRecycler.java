/*
 * Recycles items onto the deque shared through PooledObject, locking it so concurrent calls do not
 * offer at once; other item types throw ClassCastException.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectRecycler extends ObjectPool{
    public ObjectRecycler(int maxSize, long ttlMs) {
        super(maxSize, ttlMs);
    }

    // Returns the released object to the shared pool.
    @Override
    public final void recycle(Object item, Object extra) {
        PooledObject obj = (PooledObject) item;
        ArrayDeque pool = PooledObject.pool;
        synchronized (pool) {
            pool.offer(obj);
        }
    }
}
