/*
 * Presents one column of an ArrayMap as an index-addressed view, with kind choosing keys, entries
 * or values.
 */
package unnamed;

public final class ItemAccessor extends IndexedMapView
{
    public final int kind;
    public final ArrayMap source;
    
    public ItemAccessor(final ArrayMap source, final int kind) {
        super(source);
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object get(final int n) {
        final int kind = this.kind;
        final ArrayMap source = this.source;
        // kind 0 gives keys()[n] and 1 gives a new ArrayMapEntry for slot n on every call. Any
        // other value gives values()[n].
        switch (kind) {
            default: {
                return source.values()[n];
            }
            case 1: {
                return new ArrayMapEntry(source, n);
            }
            case 0: {
                return source.keys()[n];
            }
        }
    }
}
