/*
 * Presents the entries of a SmallMap as a mutable set view. Reads, clear and removals go straight
 * to the map, while add and addAll always throw. Entry lookups find the key's slot with indexOfKey
 * and then compare the value stored at that same index in valuesArray.
 */
package unnamed

class EntrySetView(
    @JvmField val set: SmallMap
) : BaseMutableSet<MutableMap.MutableEntry<Any?, Any?>>(0) {
    override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun elementCount(): Int = set.length

    override fun clear() {
        set.clear()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean =
        set.containsAllEntries(elements)

    /**
     * A matching key alone is not enough: for the map {a=1}, the entry a=2 finds index 0 but fails
     * the value check and returns false.
     */
    override fun containsEntry(element: Map.Entry<Any?, Any?>): Boolean {
        val index = set.indexOfKey(element.key)
        if (index < 0) {
            return false
        }

        val values = set.valuesArray!!
        return values[index] == element.value
    }

    /**
     * checkMutable runs before any lookup, so a read-only map is rejected even when the entry is
     * absent; an entry is removed only when both its key and its value match.
     */
    override fun removeEntry(element: Map.Entry<Any?, Any?>): Boolean {
        set.checkMutable()
        val index = set.indexOfKey(element.key)
        if (index >= 0) {
            val values = set.valuesArray!!
            if (values[index] == element.value) {
                set.removeAt(index)
                return true
            }
        }

        return false
    }

    override fun isEmpty(): Boolean = set.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> =
        EntryIterator(set, 0)

    /**
     * Mutability is checked before the base implementation walks the elements.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        set.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<Any?, Any?>>): Boolean {
        set.checkMutable()
        return super.retainAll(elements)
    }
}
