/*
 * Latches matched to true when a change delivers the exact target instance, compared by reference;
 * nothing here resets it.
 */
package unnamed;

public final class EqualityWatcher implements ChangeObserver {
    public final ObservedValue target;
    public boolean matched;

    public EqualityWatcher(ObservedValue target) {
        this.target = target;
    }

    @Override
    public final void onChanged(ChangeSource source, Object obj) {
        if (obj == this.target) {
            this.matched = true;
        }
    }
}
