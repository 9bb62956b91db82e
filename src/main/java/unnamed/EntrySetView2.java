/*
 * Entry-set view over a multimap map view. contains and size read the view's submap entry set,
 * while clear, isEmpty and iteration go to the map view. Removing an entry unmaps its key's whole
 * collection from the owning multimap and lowers the multimap's total size to match. removeAll and
 * retainAll first try the generic set algorithms and fall back to element-by-element work when
 * those throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EntrySetView2 extends BaseSet {
    public final MultimapMapView mapView;

    public EntrySetView2(MultimapMapView mapView) {
        super(1);
        this.mapView = mapView;
    }

    @Override
    public final boolean contains(Object o) {
        Collection collection = this.mapView.submap.entrySet();
        Objects.requireNonNull(collection);
        // An entry set may reject foreign types or nulls, so such lookups answer false instead of
        // throwing.
        try {
            return collection.contains(o);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final void clear() {
        this.mapView.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.mapView.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapViewIterator(this.mapView, (byte) 0);
    }

    @Override
    public final boolean remove(Object o) {
        Collection collection;
        // Only objects found in the entry set get past this check, which is what lets the
        // Map.Entry cast below hold.
        if (!contains(o)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) Objects.requireNonNull(o);
        Object key = entry.getKey();
        MapMultimap multimap = (MapMultimap) this.mapView.owner;
        Map backingMap = multimap.backingMap;
        try {
            collection = (Collection) backingMap.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
            collection = null;
        }

        // The collection is cleared as well as unmapped, and totalSize drops by its size, so a key
        // holding 3 values lowers it by 3. A null result, from a missing or rejected key, leaves
        // the count unchanged.
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            multimap.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            Objects.requireNonNull(collection);

            return SetUtil.removeAllImpl(this, (Collection) collection);
        } catch (UnsupportedOperationException unused) {

            // Fallback: each element is removed on its own, and the result is true if any single
            // removal succeeded.
            boolean removeAll = false;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                removeAll |= remove(it.next());
            }
            return removeAll;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {

        try {
            Objects.requireNonNull(collection);

            return super.retainAll((Collection) collection);

        } catch (UnsupportedOperationException unused) {
            // Capacity for a hash set expected to hold size keys
            int i;
            int size = collection.size();
            // Worked sizes: 2 gives a capacity of 3, 12 gives ceil(12 / 0.75) = 16, and any size
            // of 2^30 or more gets Integer.MAX_VALUE.
            if (size < 3) {
                Checks.checkNonNegative(size, "expectedSize");
                i = size + 1;
            } else {
                i = size < 1073741824 ? (int) Math.ceil(((double) size) / 0.75d) : Integer.MAX_VALUE;
            }
            Set hashSet = new HashSet(i);

            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Keys are collected only from entries present here. Retaining them in the key set
                // then drops every other key together with all its values.
                if (contains(next) && (next instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) next).getKey());
                }
            }

            return this.mapView.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return this.mapView.submap.size();
    }

}
