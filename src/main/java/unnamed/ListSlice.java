/*
 * Views a range of a backing sequence by shifting every index by offset without copying elements.
 * Bounds are checked against the slice's own size before delegating.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * An {@link ImmutableSequence} that is a view of a section of an {@code ImmutableSequence}.
 */
public final class ListSlice extends ImmutableSequence {
    public final ImmutableSequence backingList;
    public final transient int offset;
    public final transient int size;

    public ListSlice(ImmutableSequence backingList, int offset, int size) {
        this.backingList = backingList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        // For example, with offset 2 and size 3, get(1) returns backing element 3, and get(3)
        // throws IndexOutOfBoundsException.
        return backingList.get(index + offset);
    }

    @Override
    public Object[] internalArray() {
        return backingList.internalArray();
    }

    @Override
    public int getStartOffset() {
        // Offsets stack with the backing sequence's start, so they stay valid in its internal
        // array.
        return backingList.getStartOffset() + offset;
    }

    @Override
    public int getEndOffset() {
        return backingList.getStartOffset() + offset + size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public ImmutableSequence subList(int i, int j) {
        Preconditions.checkPositionIndexes(i, j, this.size);
        // The check allows 0 <= i <= j <= size; the result is taken from the backing sequence with
        // both ends shifted by offset.
        return backingList.subList(i + offset, j + offset);
    }
}
