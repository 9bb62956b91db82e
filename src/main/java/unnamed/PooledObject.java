/*
 * Holds only one static raw ArrayDeque shared by every user; ArrayDeque itself does no locking.
 */
package unnamed;

import java.util.ArrayDeque;

/** An object kept for reuse; pool is the shared deque released ones go back to. */
public final class PooledObject {
    public static final ArrayDeque pool = new ArrayDeque();
}
