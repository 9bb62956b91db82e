/*
 * Iterates a ListSource's ints in index order from 0, reading through the source on each step.
 */
package unnamed;

public final class IndexIntIterator extends BaseIntIterator {
    public int index;
    public final ListSource source;

    public IndexIntIterator(ListSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        // Size is read again on every call, so the iteration follows the source's current length.
        return this.index < this.source.size();
    }

    @Override
    public final int nextInt() {
        int i = this.index;
        // The index moves forward before the read, and the old value is used for this element.
        this.index = i + 1;
        return this.source.get(i);
    }
}
