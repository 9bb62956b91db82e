/*
 * Keeps per-slot state for one segment of a channel in an atomic array that gives each slot two
 * entries: entry 2*i holds the slot's element and entry 2*i+1 holds its state. onCancellation uses
 * compare-and-set to move a waiting slot to an interrupted marker and then clears its element.
 * Through cleanupSlot it may tell the channel that the absolute cell was cancelled, and it then
 * calls onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class ChannelSegment extends ConcurrentSegment {
    public final ChannelState channel;
    public final AtomicReferenceArray states;


    public ChannelSegment(long id, ChannelSegment prev, ChannelState rendezvousChannel, int pointers) {
        super(id, prev, pointers);
        this.channel = rendezvousChannel;
        // The array has twice SEGMENT_SIZE entries because each slot uses a pair.
        this.states = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    @Override // ConcurrentSegment
    public final int slotCount() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override // ConcurrentSegment
    public final void onCancellation(int index, CoroutineContext coroutineContext) {
        int segmentSize = ChannelSymbols.SEGMENT_SIZE;
        // Indices from SEGMENT_SIZE upward fold back onto the same slot. For example, SEGMENT_SIZE
        // plus 3 maps to position 3 with the flag set.
        boolean isReceiveSlot = index >= segmentSize;
        int position = isReceiveSlot ? index - segmentSize : index;
        AtomicReferenceArray atomicReferenceArray = this.states;
        atomicReferenceArray.get(position * 2);
        while (true) {
            Object state = getState(position);
            if ((state instanceof Waiter) || (state instanceof BufferedWaiter)) {
                // A failed compare-and-set means the state changed after it was read, so the loop
                // reads it again.
                if (!casState(position, state, isReceiveSlot ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RECEIVE)) {
                    continue;
                }
                setStateAt(position, null);
                // The channel is notified only when the flag is clear.
                cleanupSlot(position, !isReceiveSlot);
            } else if (state == ChannelSymbols.INTERRUPTED_SEND || state == ChannelSymbols.INTERRUPTED_RECEIVE) {
                // The slot is already interrupted, so only its element is cleared.
                setStateAt(position, null);
            } else if (state == ChannelSymbols.RESUMING_BY_BUFFER || state == ChannelSymbols.RESUMING_BY_RECEIVER) {
                // Another party is resuming this slot; wait until it settles.
                continue;
            } else if (state != ChannelSymbols.BUFFERED && state != ChannelSymbols.DONE_RECEIVING && state != ChannelSymbols.CLOSED) {
                FileLogger.logUnexpected(state, "unexpected state: ");
            }
            return;
        }
    }

    public final boolean casState(int index, Object expected, Object newState) {
        // Slot 3 keeps its state in entry 7. A failed compareAndSet is retried while the entry
        // still equals expected, and the method returns false only once the entry holds something
        // else.
        int i = (index * 2) + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.states;
            if (atomicReferenceArray.compareAndSet(i, expected, newState)) {
                return true;
            }
        } while (atomicReferenceArray.get(i) == expected);
        return false;
    }

    public final Object getState(int index) {
        return this.states.get((index * 2) + 1);
    }

    public final void setStateAt(int index, Object state) {
        this.states.set(index * 2, state);
    }

    public final void setWaiter(int index, Object waiter) {
        this.states.set((index * 2) + 1, waiter);
    }

    public final void cleanupSlot(int index, boolean wakeUp) {
        if (wakeUp) {
            ChannelState c = this.channel;
            c.getClass();
            // For example, segment 2 and slot 5 give 2*SEGMENT_SIZE+5.
            long absoluteIndex = (segmentId * ChannelSymbols.SEGMENT_SIZE) + index;
            c.onCellCancelled(absoluteIndex);
        }
        onSlotCleaned();
    }
}
