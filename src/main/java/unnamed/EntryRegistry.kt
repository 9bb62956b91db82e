/*
 * Wraps one insertion-ordered map that serves three separate uses: string keys mapped to value
 * providers, segment indexes keyed by their first time value, and work tokens keyed by
 * generational work id. Each instance is expected to hold only one kind of entry, because every
 * method casts keys or values to its own type. Insertion order matters: build concatenates segment
 * data in the order add stored it, and removeByName returns tokens in that order.
 */
package unnamed

class EntryRegistry {
    @JvmField
    val message: LinkedHashMap<Any?, Any?>

    constructor(size: Int) {
        this.message = TouchAreaFactory.newLinkedMap(size)
    }

    constructor(i: Int, isInitial: Boolean) {
        if (i != 1) {
            this.message = LinkedHashMap()
        } else {
            this.message = LinkedHashMap()
        }
    }

    /**
     * Concatenates the four arrays of every stored index in map order, not sorted by time. For
     * example, stored indexes with 3 and 2 sizes give a merged array of 5, with the second copied
     * from position 3.
     */
    fun build(): SegmentIndex {
        val sizesList = ArrayList<IntArray>()
        val offsetsList = ArrayList<LongArray>()
        val durationsList = ArrayList<LongArray>()
        val timesList = ArrayList<LongArray>()
        for (value in this.message.values) {
            val index = value as SegmentIndex
            sizesList.add(index.sizes)
            offsetsList.add(index.offsets)
            durationsList.add(index.durations)
            timesList.add(index.times)
        }
        val sizeArrays: Array<IntArray> = sizesList.toTypedArray()
        // The total is summed as a Long so that the check below can detect a sum beyond Int range,
        // where the Long value and its Int truncation differ.
        var totalLength = 0L
        for (sizes in sizeArrays) {
            totalLength += sizes.size.toLong()
        }
        val i = totalLength.toInt()
        Checks.checkArgument("the total number of elements (%s) in the arrays must fit in an int", totalLength, totalLength == i.toLong())
        val merged = IntArray(i)
        var concatPos = 0
        for (array in sizeArrays) {
            System.arraycopy(array, 0, merged, concatPos, array.size)
            concatPos += array.size
        }
        val offsets = LongArrays.concat(offsetsList.toTypedArray())
        val durations = LongArrays.concat(durationsList.toTypedArray())
        val times = LongArrays.concat(timesList.toTypedArray())
        return SegmentIndex(merged, offsets, durations, times)
    }

    fun putProvider(key: String?, provider: ValueProvider?) {
        // A null provider is reported and not stored; a repeated key replaces the earlier
        // provider.
        if (provider != null) {
            this.message.put(key, provider)
            return
        }
        ViewLogger.reportNull("provider")
    }

    fun addProvider(key: String?, provider: ValueProvider?) {
        putProvider(key, provider)
    }

    fun toSnapshot(): ProviderMap {
        return ProviderMap(this.message)
    }

    fun add(index: SegmentIndex) {
        val times = index.times
        // Indexes with no times are dropped, and for a start time already present the first index
        // stored is kept and later ones are ignored.
        if (times.size > 0) {
            val key = times[0]
            if (!this.message.containsKey(key)) {
                this.message.put(index.times[0], index)
            }
        }
    }

    fun getOrCreate(workGenerationalId: WorkGenerationalId): WorkToken {
        val map = this.message
        var token = map.get(workGenerationalId)
        // Creates and stores a token only on the first request for an id, so later calls return
        // the same token.
        if (token == null) {
            token = WorkToken(workGenerationalId)
            map.put(workGenerationalId, token)
        }
        return token as WorkToken
    }

    fun remove(workGenerationalId: WorkGenerationalId): WorkToken? {
        return this.message.remove(workGenerationalId) as WorkToken?
    }

    fun removeByName(str: String): List<Any?> {
        // Matches are copied out first and removed in a second loop, because removing from the map
        // while iterating its entries would throw ConcurrentModificationException. An unmatched
        // name returns an empty list.
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        for (entry in this.message.entries) {
            if ((entry.key as WorkGenerationalId).workSpecId == str) {
                linkedHashMap.put(entry.key, entry.value)
            }
        }
        for (key in linkedHashMap.keys) {
            this.message.remove(key as WorkGenerationalId)
        }
        return linkedHashMap.values.toList()
    }
}
