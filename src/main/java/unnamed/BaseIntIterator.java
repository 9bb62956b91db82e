/*
 * Abstract Kotlin IntIterator that records a start value; subclasses must still supply hasNext and
 * nextInt.
 */
package unnamed;

import kotlin.collections.IntIterator;

/** An iterator over ints (Kotlin's IntIterator) whose subclass hands it a start value, as IndexIntIterator does. */
public abstract class BaseIntIterator extends IntIterator {
    public final int start;

    protected BaseIntIterator(int start) {
        this.start = start;
    }
}
