/*
 * Keeps one int array, plus mask, head and tail, that serve two roles. As a registry, mask counts
 * stored pairs, buffer holds position and distance pairs from addPosition, and head and tail are
 * the first two values handed to collectAdjacentPrefetchPositions. As a queue, the push methods
 * write at tail and wrap indices with mask as capacity minus one. collectPrefetchPositions resets
 * mask to zero, so calls from one role change state the other reads.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Int ring buffer that also collects RecyclerView prefetch positions.
 */
public final class LayoutPrefetchRegistryImpl {
    public int mask;
    public int head;
    public int tail;
    public int[] buffer;

    /**
     * Every argument value, 2 included, yields an 8-slot buffer with mask 7.
     */
    public LayoutPrefetchRegistryImpl(int initialCapacity) {
        switch (initialCapacity) {
            case 2:
                this.mask = 7;
                this.buffer = new int[8];
                break;
            default:
                this.mask = 7;
                this.buffer = new int[8];
                break;
        }
    }

    /**
     * Leaves buffer null and mask zero; addPosition allocates on first use.
     */
    public LayoutPrefetchRegistryImpl() {
    }

    public void collectPrefetchPositions(RecyclerView recyclerView, boolean immediate) {
        // Clearing the count and slots first means every early return leaves an empty registry.
        this.mask = 0;
        int[] positions = this.buffer;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        PrefetchLayoutManager layoutManager = recyclerView.T;
        if (recyclerView.S == null || layoutManager == null || !layoutManager.enabled) {
            return;
        }
        if (immediate) {
            if (!recyclerView.w.l()) {
                layoutManager.collectInitial(recyclerView.S.a(), this);
            }
        } else if (!recyclerView.J()) {
            layoutManager.collectAdjacentPrefetchPositions(this.head, this.tail, recyclerView.L0, this);
        }
        int count = this.mask;
        // Only a count above any seen before updates maxCount and immediate and calls
        // recyclerView.i.n().
        if (count > layoutManager.maxCount) {
            layoutManager.maxCount = count;
            layoutManager.immediate = immediate;
            recyclerView.i.n();
        }
    }

    public void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition >= 0) {
            if (pixelDistance < 0) {
                ErrorLogger.reportError("Pixel distance must be non-negative");
                return;
            }
            int count = this.mask;
            int index = count * 2;
            int[] positions = this.buffer;
            if (positions == null) {
                int[] created = new int[4];
                Arrays.fill(created, -1);
                this.buffer = created;
            } else if (index >= positions.length) {
                int[] grown = new int[count * 4];
                System.arraycopy(positions, 0, grown, 0, positions.length);
                this.buffer = grown;
            }
            int[] current = this.buffer;
            current[index] = layoutPosition;
            current[index + 1] = pixelDistance;
            this.mask++;
            return;
        }
        ErrorLogger.reportError("Layout positions must be non-negative");
    }

    public void pushPosition(int value) {
        int[] values = this.buffer;
        int tail = this.tail;
        values[tail] = value;
        // Wrapping with mask needs a power-of-two capacity; 8 from the constructor and each
        // doubling keep it so.
        int newTail = this.tail = this.mask & (tail + 1);
        int head = this.head;
        // Tail meeting head means full. Example: length 8, head 3 copies 5 values then 3 into 16
        // slots, giving head 0, tail 8 and mask 15.
        if (newTail == head) {
            int length = values.length;
            int headCount = length - head;
            int newLength = length << 1;
            int[] grown = new int[newLength];
            System.arraycopy(values, head, grown, 0, headCount);
            System.arraycopy(this.buffer, 0, grown, headCount, this.head);
            this.buffer = grown;
            this.head = 0;
            this.tail = length;
            this.mask = newLength - 1;
        }
    }

    public void pushPositionGrowing(int value) {
        int[] values = this.buffer;
        int tail = this.tail;
        values[tail] = value;
        int newTail = this.tail = this.mask & (tail + 1);
        int head = this.head;
        if (newTail == head) {
            int length = values.length;
            int headCount = length - head;
            int newLength = length + length;
            int[] grown = new int[newLength];
            System.arraycopy(values, head, grown, 0, headCount);
            System.arraycopy(this.buffer, 0, grown, headCount, this.head);
            this.buffer = grown;
            this.head = 0;
            this.tail = length;
            this.mask = newLength - 1;
        }
    }
}
