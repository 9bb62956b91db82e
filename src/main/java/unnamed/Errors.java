/*
 * Throws NoSuchElementException, the standard signal that next was called with nothing left.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Throws the iterators' errors (LineSplitIterator, IntRangeIterator past their end). */
public abstract class Errors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
