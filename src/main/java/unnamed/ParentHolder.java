/*
 * Holds one final key, fixed at construction, that the entries nested under it share.
 */
package unnamed;

/** A parent entry: its key is the key of the entries nested in it (NestedEntry). */
public final class ParentHolder {
    public final Object key;

    public ParentHolder(Object key) {
        this.key = key;
    }
}
