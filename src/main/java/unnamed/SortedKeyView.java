/*
 * SortedSet view over the keys of a sorted map owned by a MapBackedMultimap. Order queries go
 * directly to the map. headSet, subSet and tailSet wrap the map's matching range view in a new
 * SortedKeyView with the same owner.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeyView extends KeySetView implements SortedSet {
    public final MapBackedMultimap owner;

    public SortedKeyView(MapBackedMultimap owner, SortedMap map) {
        super(owner, map);
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    public SortedMap sortedMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public final Comparator comparator() {
        return sortedMap().comparator();
    }

    /**
     * first and last throw whatever the map's firstKey and lastKey throw on an empty map; for
     * standard SortedMaps that is NoSuchElementException.
     */
    @Override
    public final Object first() {
        return sortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new SortedKeyView(owner, sortedMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    /**
     * The range follows SortedMap.subMap, so obj is included and obj2 is excluded.
     */
    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedKeyView(owner, sortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new SortedKeyView(owner, sortedMap().tailMap(obj));
    }
}
