/*
 * Read-only random-access List base. Subclasses supply size() and get(int), and every query here
 * goes through those two. Each mutator throws UnsupportedOperationException. contains, indexOf and
 * lastIndexOf scan linearly with equals. subList returns this list, the shared empty list or a
 * SubListView window. Iteration goes through IndexedListIterator from a checked start position.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Immutable List implementation providing basic
 * functionality.
 */
public abstract class ImmutableListBase extends ImmutableCollectionBase implements List, RandomAccess {

    public ImmutableListBase(final int ordinal) {
        super(ordinal);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyTo(Object[] dst) {
        // Writes size() elements into dst starting at index 0 and returns that count. dst must
        // have at least that many slots, or an array index exception is thrown.
        int sz = size();
        for (int i = 0; i < sz; i++) {
            dst[i] = get(i);
        }
        return sz;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof List) {

            final List<?> obj2 = ((List<?>) obj);
            final int listSize = size();

            if (listSize != obj2.size()) {
                return false;
            }

            // Random-access lists are compared index by index. Any other list is walked in step
            // with this one, and the result is false on the first mismatch, when the other list
            // runs out first, or when it still has elements left at the end.
            if (obj2 instanceof RandomAccess) {
                for (int i = 0; i < listSize; i++) {
                    if (!Objects.equals(get(i), obj2.get(i))) {
                        return false;
                    }
                }

                return true;

            } else {
                final Iterator objIterator = listIterator(0);
                final Iterator obj2Iterator = obj2.iterator();

                while (objIterator.hasNext()) {
                    if (obj2Iterator.hasNext() && Objects.equals(objIterator.next(),
                            obj2Iterator.next())) {
                        continue;
                    }

                    return false;
                }

                return !obj2Iterator.hasNext();
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;
        final int listSize = size();

        for (int i = 0; i < listSize; i++) {
            // The same 31-based fold the List contract uses: for [a, b] the result is 31 * (31 +
            // a.hashCode()) + b.hashCode().
            hashCode = (31 * hashCode) + get(i).hashCode();
        }

        return hashCode;
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument returns -1 without scanning; lastIndexOf does the same.
        if (o == null) {
            return -1;
        }

        final int listSize = size();
        for (int i = 0; i < listSize; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }

        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListBase subList(final int fromIndex, final int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        final int listSize = toIndex - fromIndex;

        // For a list of size 5, subList(0,5) returns this list, subList(2,2) returns EMPTY, and
        // subList(1,4) returns SubListView(this, 1, 3).
        if (listSize == size()) {
            return this;
        } else if (listSize == 0) {
            return ArrayImmutableList.EMPTY;
        } else {
            return new SubListView(this, fromIndex, listSize);
        }
    }

    @Override
    public final Object remove(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final IndexedListIterator listIterator(final int start) {
        IndexChecks.checkPositionIndex(start, size());
        // The start index has already been checked, so an empty list only reaches here with 0 and
        // gets the one shared iterator.
        if (isEmpty()) {
            return ImmutableListBase.EMPTY_LIST_ITERATOR;
        }
        return new IndexedListIterator(this, start);
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Built when the class loads, over the shared empty list at position 0.
     */
    public static final IndexedListIterator EMPTY_LIST_ITERATOR = new IndexedListIterator(
            ArrayImmutableList.EMPTY, 0);
}
