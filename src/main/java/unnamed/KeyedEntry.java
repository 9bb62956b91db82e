/*
 * Map entry that passes its precomputed hash, key and value directly to BaseEntry.
 */
package unnamed;

public final class KeyedEntry extends BaseEntry {
   public KeyedEntry(int hash, Object key, Object value) {
      super(hash, key, value);
   }
}
