/*
 * Maps long keys to objects using parallel arrays in ascending key order, where a null value marks
 * an empty slot. put never changes this map; it returns a new, compacted map with the entry
 * inserted in order. indexOfKey binary-searches the first size keys.
 */
package unnamed;

public final class LongObjectMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Builds arrays sized to the count of non-null values plus one, copies the live entries, and
     * places the new pair before the first larger key. For keys 1,3,5 and key 4, it copies 1 and
     * 3, writes 4, and breaks with i3 still pointing at 5. The tail loop then copies 5. An equal
     * key is not replaced: the old entry is copied and the new one follows it.
     */
    public final LongObjectMap put(Object value, long key) {
        Object[] values = this.values;
        int newSize = 0;
        for(Object value1 : values) {
            if(value1 != null) {
                newSize++;
            }
        }
        int count = newSize;
        newSize += 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        int i3=0, i4=0;

        if(newSize > 1) {
            while(i4 < newSize && i3 < this.size) {
                long currentKey = this.keys[i3];
                Object currentValue = this.values[i3];
                if(currentKey > key) {
                    newKeys[i4] = key;
                    newValues[i4++] = value;
                    break;
                }
                else if(currentValue != null) {
                    newKeys[i4] = currentKey;
                    newValues[i4++] = currentValue;
                }
                i3++;
            }
            // The scan reached the end without meeting a larger key, so the new entry goes last,
            // at index count.
            if (i3 == this.size) {
                newKeys[count] = key;
                newValues[count] = value;
            }
            else {
                for(; i4 < newSize; i3++) {
                    long currentKey = this.keys[i3];
                    Object currentValue = this.values[i3];
                    if(currentValue != null) {
                        newKeys[i4] = currentKey;
                        newValues[i4++] = currentValue;
                    }
                }
            }
        }
        else {
            // With no live entries, the new map holds only the new pair.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongObjectMap(newSize, newKeys, newValues);
    }

    /**
     * Returns the match index, or -(insertion point + 1) on a miss. For keys 2,4,6 and key 5, the
     * search ends with low 2 and returns -3.
     */
    public final int indexOfKey(long key) {
        int lowIndex = 0, highIndex = this.size - 1;
        if(highIndex == -1) {
            return -1;
        }
        else if(highIndex == 0) {
            // With one key, -1 means insert before it and -2 means after it, matching the general
            // formula.
            if(keys[0] == key) return 0;
            if(keys[0] > key) {
                return -1;
            }
            return -2;
        }

        while(lowIndex <= highIndex) {
            int midIndex = lowIndex + highIndex >>> 1;
            long value = this.keys[midIndex] - key;
            if(value < 0L) {
                lowIndex = midIndex + 1;
            }
            else if(value > 0L) {
                highIndex = midIndex - 1;
            }
            else {
                return midIndex;
            }
        }
        return -(lowIndex + 1);
    }
}
