/*
 * A sparse row of variable coefficients, stored as a singly linked list threaded through three
 * parallel arrays (ids, values and nextIndex), with head the first slot and -1 ending the list. A
 * new entry is linked after the last entry with a smaller id, so a list in id order stays in id
 * order. tail and full track slot use: while slots fill in order, tail is the last used one. Once
 * full, tail points at a slot freed by a removal, and a full row with no free slot doubles its
 * arrays. Adding or removing an entry adjusts the variable's usageCount and registers it with, or
 * unregisters it from, the cache. Index lookups map ids to variables through holder.primary.
 */
package unnamed;

import java.util.Arrays;

public final class SolverRow {
    public int size = 0;
    public int capacity = 8;
    public int[] ids = new int[8];
    public int[] nextIndex = new int[8];
    public float[] values = new float[8];
    public int head = -1;
    public int tail = -1;
    public boolean full = false;
    public final SolverCache cache;
    public final MultiTypeHolder holder;

    public SolverRow(SolverCache solverCache, MultiTypeHolder multiTypeHolder) {
        this.cache = solverCache;
        this.holder = multiTypeHolder;
    }

    /**
     * Adds value to the variable's coefficient, inserting the variable if it is absent, or
     * unlinking it if the sum reaches zero.
     */
    public final void add(RowVariable variable, float value, boolean removeFromRow) {
        // Values within 0.001 of zero are ignored, e.g. adding 0.0005 changes nothing.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = this.head;
        SolverCache solverCache = this.cache;
        // An empty row always starts its list at slot 0.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.ids[0] = variable.id;
            this.nextIndex[0] = -1;
            variable.usageCount++;
            variable.addTo(solverCache);
            this.size++;
            if (!this.full) {
                int newTail = ++this.tail;
                if (newTail >= this.ids.length) {
                    this.full = true;
                    this.tail = this.ids.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        // The counter bound stops the walk after size entries, even if a stale link would lead
        // further.
        while (current != -1 && counter < this.size) {
            int id = this.ids[current];
            if (id == variable.id) {
                float sum = this.values[current] + value;
                // A sum within 0.001 of zero counts as zero, e.g. 0.5 plus -0.4995 gives 0.0005,
                // and the entry is unlinked.
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                this.values[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndex[current];
                    } else {
                        this.nextIndex[previous] = this.nextIndex[current];
                    }
                    // removeFromRow only controls unregistering from the cache; usageCount and
                    // size drop either way.
                    if (removeFromRow) {
                        variable.removeFrom(solverCache);
                    }
                    // When the arrays are full, the freed slot becomes tail, so the next insert
                    // can reuse it.
                    if (this.full) {
                        this.tail = current;
                    }
                    variable.usageCount--;
                    this.size--;
                }
                return;
            }
            // previous ends at the last visited entry with a smaller id, which is where the new
            // entry is linked.
            if (id < variable.id) {
                previous = current;
            }
            current = this.nextIndex[current];
            counter++;
        }
        // Pick the slot for the new entry, reusing a freed one when the arrays are full
        int slot = this.tail + 1;
        // A full row reuses tail only when its id is -1; otherwise slot is pushed past the end to
        // force a search or a grow.
        if (this.full) {
            if (this.ids[this.tail] != -1) {
                slot = this.ids.length;
            } else {
                slot = this.tail;
            }
        }
        // Scans for a slot marked -1, which can only exist while fewer entries than slots are in
        // use.
        if (slot >= this.ids.length && this.size < this.ids.length) {
            for (int k = 0; k < this.ids.length; k++) {
                if (this.ids[k] == -1) {
                    slot = k;
                    break;
                }
            }
        }
        // No free slot: capacity doubles and the entry takes the first new slot. E.g. with 8 slots
        // all used, slot becomes 8 and capacity 16, and tail goes from 7 to 8 below.
        if (slot >= this.ids.length) {
            slot = this.ids.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.ids = Arrays.copyOf(this.ids, this.capacity);
            this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
        }
        this.ids[slot] = variable.id;
        this.values[slot] = value;
        // With no smaller id in the list, the entry becomes the new head.
        if (previous != -1) {
            this.nextIndex[slot] = this.nextIndex[previous];
            this.nextIndex[previous] = slot;
        } else {
            this.nextIndex[slot] = this.head;
            this.head = slot;
        }
        variable.usageCount++;
        variable.addTo(solverCache);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // Once tail reaches the end of the arrays, the row switches to full mode with tail clamped
        // to the last slot.
        if (this.tail >= this.ids.length) {
            this.full = true;
            this.tail = this.ids.length - 1;
        }
    }

    /**
     * Unregisters each listed variable from the cache and resets the list to empty. usageCount is
     * left unchanged, and the arrays are not wiped.
     */
    public final void clear() {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            // Ids index holder.primary; a null variable there is skipped.
            RowVariable variable = ((RowVariable[]) this.holder.primary)[this.ids[current]];
            if (variable != null) {
                variable.removeFrom(this.cache);
            }
            current = this.nextIndex[current];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Walks the list for the variable's id and returns 0 when it is absent, the same value a
     * dropped near-zero coefficient has.
     */
    public final float getValue(RowVariable variable) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.ids[current] == variable.id) {
                return this.values[current];
            }
            current = this.nextIndex[current];
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Walks the list in link order, so index means position in the list, not array slot; an index
     * past the end returns null.
     */
    public final RowVariable getVariable(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (counter == index) {
                return ((RowVariable[]) this.holder.primary)[this.ids[current]];
            }
            current = this.nextIndex[current];
            counter++;
        }
        return null;
    }

    /**
     * Same walk as getVariable; an index past the end returns 0.
     */
    public final float getVariableValue(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (counter == index) {
                return this.values[current];
            }
            current = this.nextIndex[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient instead of adding to it. Unlike add, there is no near-zero threshold,
     * so 0.0005 is stored; only an exact 0 removes the entry and unregisters the variable.
     */
    public final void update(RowVariable variable, float value) {
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        int current = this.head;
        SolverCache solverCache = this.cache;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.ids[0] = variable.id;
            this.nextIndex[0] = -1;
            variable.usageCount++;
            variable.addTo(solverCache);
            this.size++;
            if (!this.full) {
                int newTail = ++this.tail;
                if (newTail >= this.ids.length) {
                    this.full = true;
                    this.tail = this.ids.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.size) {
            int id = this.ids[current];
            if (id == variable.id) {
                // Overwriting an existing entry leaves usageCount and the cache untouched.
                this.values[current] = value;
                return;
            }
            if (id < variable.id) {
                previous = current;
            }
            current = this.nextIndex[current];
            counter++;
        }
        // Pick the slot for the new entry, reusing a freed one when the arrays are full
        int slot = this.tail + 1;
        if (this.full) {
            if (this.ids[this.tail] != -1) {
                slot = this.ids.length;
            } else {
                slot = this.tail;
            }
        }
        if (slot >= this.ids.length && this.size < this.ids.length) {
            for (int k = 0; k < this.ids.length; k++) {
                if (this.ids[k] == -1) {
                    slot = k;
                    break;
                }
            }
        }
        if (slot >= this.ids.length) {
            slot = this.ids.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.ids = Arrays.copyOf(this.ids, this.capacity);
            this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
        }
        this.ids[slot] = variable.id;
        this.values[slot] = value;
        if (previous != -1) {
            this.nextIndex[slot] = this.nextIndex[previous];
            this.nextIndex[previous] = slot;
        } else {
            this.nextIndex[slot] = this.head;
            this.head = slot;
        }
        variable.usageCount++;
        variable.addTo(solverCache);
        int newSize = ++this.size;
        if (!this.full) {
            this.tail++;
        }
        // Also switches to full mode once the entry count reaches the array length.
        if (newSize >= this.ids.length) {
            this.full = true;
        }
        if (this.tail >= this.ids.length) {
            this.full = true;
            this.tail = this.ids.length - 1;
        }
    }

    /**
     * Unlinks the variable and returns its coefficient, or returns 0 when it is absent.
     */
    public final float remove(RowVariable variable, boolean removeFromRow) {
        int current = this.head;
        if (current != -1) {
            int counter = 0;
            int previous = -1;
            while (current != -1 && counter < this.size) {
                if (this.ids[current] == variable.id) {
                    if (current == this.head) {
                        this.head = this.nextIndex[current];
                    } else {
                        this.nextIndex[previous] = this.nextIndex[current];
                    }
                    if (removeFromRow) {
                        variable.removeFrom(this.cache);
                    }
                    variable.usageCount--;
                    this.size--;
                    // Marks the slot free so that later inserts can find it, and its value is
                    // still read after unlinking.
                    this.ids[current] = -1;
                    if (this.full) {
                        this.tail = current;
                    }
                    return this.values[current];
                }
                int next = this.nextIndex[current];
                counter++;
                previous = current;
                current = next;
            }
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        // Builds " -> value : variable" for each entry in list order; an empty row gives an empty
        // string.
        int current = this.head;
        String string = "";
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            StringBuilder sb = new StringBuilder(String.valueOf(string));
            sb.append(" -> ");
            StringBuilder sb2 = new StringBuilder(sb.toString());
            sb2.append(this.values[current]);
            sb2.append(" : ");
            StringBuilder sb3 = new StringBuilder(sb2.toString());
            sb3.append(((RowVariable[]) this.holder.primary)[this.ids[current]]);
            string = sb3.toString();
            current = this.nextIndex[current];
        }
        return string;
    }
}
