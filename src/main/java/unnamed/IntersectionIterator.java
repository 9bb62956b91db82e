/*
 * Lazily yields the elements of the first set that the second also contains: hasNext scans ahead
 * and caches one match, and next hands it out and clears the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Walks the elements of set1 that set2 also holds, for an IntersectionSet.
 */
public final class IntersectionIterator implements Iterator {
    public final IntersectionSet owner;
    public final Iterator iterator;
    public final Set other;
    private Object next;
    private boolean hasNext;

    public IntersectionIterator(IntersectionSet owner, Set set1, Set set2) {
        this.owner = owner;
        this.iterator = set1.iterator();
        this.other = set2;
    }

    @Override
    public boolean hasNext() {
        // Once a match is cached the loop stops, so repeated hasNext calls don't advance, e.g. {1,
        // 2, 3} against {2, 3} yields 2, then 3.
        while (!hasNext && iterator.hasNext()) {
            Object candidate = iterator.next();
            if (other.contains(candidate)) {
                next = candidate;
                hasNext = true;
            }
        }
        return hasNext;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing the flag makes the next hasNext search past the element just returned.
        hasNext = false;
        return next;
    }
}
