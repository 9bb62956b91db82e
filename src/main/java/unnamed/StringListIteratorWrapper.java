/*
 * Read-only ListIterator over holder.list that forwards navigation to a delegate iterator and
 * casts the elements it returns to String. set, add and remove always throw
 * UnsupportedOperationException. set and add cast their argument first, so a non-String argument
 * throws ClassCastException instead.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIteratorWrapper implements ListIterator {

    public final int mode;
    public ListIterator delegate;

    public StringListIteratorWrapper() {
        mode = 0;
    }

    public StringListIteratorWrapper(StringListHolder holder, int index) {
        mode = 1;
        // The delegate starts at index, so the first next() returns the element at index and
        // previous() returns the one before it.
        delegate = holder.list.listIterator(index);
    }

    @Override
    public final void set(Object e) {
        // only String elements are accepted
        String value = (String) e;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object e) {
        // only String elements are accepted
        String value = (String) e;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public final Object next() {
        // The cast makes a non-String element fail here with ClassCastException.
        return (String) delegate.next();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object previous() {
        return (String) delegate.previous();
    }
}
