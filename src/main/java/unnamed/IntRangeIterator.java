/*
 * Iterates the arithmetic int progression from first to last in steps of step, stopping once the
 * value equals last. Example: (1, 7, 3) yields 1, 4, 7.
 */
package unnamed;

public final class IntRangeIterator extends IntIteratorBase {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        super(0);
        this.step = step;
        this.last = last;
        boolean hasNextValue = true;
        // A positive step needs first <= last and a non-positive step needs first >= last.
        // Otherwise the range is empty and next is parked at last.
        if (step <= 0 ? first < last : first > last) {
            hasNextValue = false;
        }

        this.hasNext = hasNextValue;
        if (!hasNextValue) {
            first = last;
        }

        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Callers must pass a last that first plus some multiple of step reaches exactly, because
        // only equality ends the iteration.
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                Errors.noSuchElement();
                return 0;
            }
        } else {
            this.next += this.step;
        }

        return value;
    }
}
