/*
 * A key-value entry whose hash and key are fixed and whose value can be replaced in place.
 */
package unnamed;

/** A keyed entry: hash (or index), key and value, as KeyedEntry and NestedEntry hand them. */
public class BaseEntry {
    public final int hash;
    public final Object key;
    public Object value;

    public BaseEntry(int hash, Object key, Object value) {
        this.hash = hash;
        this.key = key;
        this.value = value;
    }

    /**
     * The two-argument form leaves the value null until a caller assigns it.
     */
    public BaseEntry(int hash, Object key) {
        this(hash, key, null);
    }
}
