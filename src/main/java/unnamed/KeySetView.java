/*
 * Presents a map's keys as a Set by delegating iteration and size to the backing map's own key
 * set, so the view follows later changes to the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The keys of a MapBackedMultimap's backing map, seen as a set (SortedKeyView's base).
 */
public class KeySetView extends AbstractSet {
    public final MapBackedMultimap multimap;
    public final Map backingMap;

    public KeySetView(MapBackedMultimap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        // Removing through this iterator goes through the map's key set, which removes the whole
        // map entry.
        return backingMap.keySet().iterator();
    }

    @Override
    public int size() {
        // The key count equals the backing map's entry count.
        return backingMap.size();
    }
}
