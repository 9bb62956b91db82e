/*
 * An abstract list that exposes its backing array with start and end offsets, so slices can share
 * one array; subList is redeclared to return an ImmutableSequence, so a slice stays one.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over an array section; ListSlice is a view of part of one. */
public abstract class ImmutableSequence extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract boolean isPartialView();

    @Override
    public abstract ImmutableSequence subList(int fromIndex, int toIndex);
}
