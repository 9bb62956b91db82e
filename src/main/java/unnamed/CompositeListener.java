/*
 * Joins two listeners behind one object: each dispatch event goes only to first and each complete
 * event only to second, so neither listener ever sees the other's event type.
 */
package unnamed;

public final class CompositeListener implements FirstListener, SecondListener {
    public final FirstListener first;
    public final SecondListener second;

    public CompositeListener(FirstListener first, SecondListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispatch(DispatchEvent event) {
        this.first.dispatch(event);
    }

    @Override
    public void complete(CompleteEvent event) {
        this.second.complete(event);
    }
}
