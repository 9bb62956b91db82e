/*
 * Abstract reference to one position in a TrackGroup's listener array. Subclasses supply its size
 * and its merge test.
 */
package unnamed;

public abstract class SlotRef {

    public final CallbackListener slot;

    public final TrackGroup owner;

    public final int order;
    public final int position;

    public abstract int size();

    public SlotRef(int order, TrackGroup owner, int position) {
        this.order = order;
        this.owner = owner;
        this.position = position;
        // The listener is read once here, so later changes to the array are not seen.
        this.slot = owner.listeners[position];
    }

    public abstract boolean canMerge(SlotRef other);
}
