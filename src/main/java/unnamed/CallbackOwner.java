/*
 * Wraps one Callbacks implementation, fixed at construction, through which start and finish
 * notices for each index are delivered.
 */
package unnamed;

/** Owns the callbacks a DeferredCall tells, by index, that an item started or finished. */
public final class CallbackOwner {
    public final Callbacks callbacks;

    public CallbackOwner(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Told when the item at an index starts or finishes. */
    public interface Callbacks {
        /**
         * The index identifies which item changed, so one implementation can track many items.
         */
        void notifyStarted(int index);

        void notifyFinished(int index);
    }
}
