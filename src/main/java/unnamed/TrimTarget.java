/*
 * Has one operation, trim, which frees cached data when asked.
 */
package unnamed;

/** A cache that MemoryTrimListener trims when memory runs low. */
public interface TrimTarget {
    void trim();
}
