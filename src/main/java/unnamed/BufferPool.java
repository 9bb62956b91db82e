/*
 * A synchronized pool of arrays. acquire hands back the first released array of exactly the
 * requested class that is long enough, or else creates a new one of the requested size. release
 * puts an array back for reuse.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

/** Lends arrays and takes them back for reuse (PooledBufferedOutputStream and PooledByteStream borrow their buffers). */
public final class BufferPool {
    public final ArrayList released = new ArrayList();

    public synchronized Object acquire(int size, Class arrayClass) {
        for (int i = 0; i < released.size(); i++) {
            Object array = released.get(i);
            // A reused array can be longer than requested; asking for 100 bytes may return a
            // released 4096-byte array, so callers must work from the size they asked for.
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                return released.remove(i);
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public byte[] acquire(int size) {
        return (byte[]) acquire(size, byte[].class);
    }

    public synchronized void release(Object array) {
        // The array is neither cleared nor checked, so the previous user's contents remain in it.
        released.add(array);
    }
}
