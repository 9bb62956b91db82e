/*
 * A mutable window onto a range of a shared backing array: element i of the view is array[offset +
 * i], and count is its length. Reads go straight to the array. Structural changes climb the parent
 * chain to root, and each level adjusts its own count and modCount on the way back. Every read and
 * write first compares this view's modCount with root's, so a change made through root or another
 * view is reported through ErrorLogger. Writes also check root's read-only flag first.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

/**
 * parent is null for a view taken directly from root; nested views pass changes through their
 * parent, so every enclosing view's count stays in step.
 */
class SubList(
    var array: Array<Any?>,
    val offset: Int,
    size: Int,
    val parent: SubList?,
    val root: BackingList
) : AbstractMutableListBase<Any?>(0), RandomAccess, Serializable {

    /**
     * offset never changes, so after inserts and removals the view covers [offset, offset + count)
     * of the array.
     */
    var count = size

    init {
        // Starting from root's counter lets a fresh view pass checkForComodification until root
        // changes by another path.
        modCount = BackingList.modCountOf(root)
    }

    override fun add(index: Int, element: Any?) {
        checkMutable()
        checkForComodification()
        // A position index may equal count, which appends at the end of this view rather than at
        // the end of the backing list.
        ListPlatform.checkPositionIndex(index, count)
        insertAt(offset + index, element)
    }

    override fun add(element: Any?): Boolean {
        checkMutable()
        checkForComodification()
        // offset + count is the slot right after the view's last element; for example, offset 2
        // and count 3 insert at backing index 5.
        insertAt(offset + count, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        ListPlatform.checkPositionIndex(index, count)
        val n = elements.size
        insertAllAt(offset + index, elements, n)
        // An empty collection still goes through insertAllAt but reports false.
        return n > 0
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        val n = elements.size
        insertAllAt(offset + count, elements, n)
        return n > 0
    }

    override val size: Int get() {
        checkForComodification()
        return count
    }

    override fun clear() {
        checkMutable()
        checkForComodification()
        // Removes backing range [offset, offset + count) and leaves root's elements outside the
        // view in place.
        removeRangeAt(offset, count)
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        // Sizes must match first; elements are then compared pairwise with ==, so a null matches
        // only a null.
        return other === this || other is List<*> && other.size == count && (0 until count).all { array[offset + it] == other[it] }
    }

    override fun removeAt(index: Int): Any? {
        checkMutable()
        checkForComodification()
        ListPlatform.checkElementIndex(index, count)
        return removeAt0(offset + index)
    }

    override operator fun get(index: Int): Any? {
        checkForComodification()
        ListPlatform.checkElementIndex(index, count)
        return array[offset + index]
    }

    override fun hashCode(): Int {
        checkForComodification()
        val array = array
        val count = count
        var result = 1
        for (i in 0 until count) {
            val element = array[offset + i]
            // The same formula as java.util.List.hashCode: for [null, x] the result is 31*(31*1 +
            // 0) + x.hashCode() = 961 + x.hashCode().
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        // Returned indexes are relative to this view, not to the backing array.
        for (i in 0 until count) {
            if (array[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return count == 0
    }

    override fun iterator(): MutableIterator<Any?> = listIterator(0)

    /**
     * The insert goes to the parent, or to root for a top-level view, so each enclosing view also
     * grows by n. array is then reloaded from root so this view reads root's current array.
     */
    fun insertAllAt(index: Int, elements: Collection<Any?>, n: Int) {
        modCount++
        val root = root
        val parent = parent
        if (parent != null) {
            parent.insertAllAt(index, elements, n)
        } else {
            root.insertAllAt(index, elements, n)
        }
        array = root.array
        count += n
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        // Scans from the end, so with duplicates the highest view index wins; the result is -1
        // when the element is absent or count is 0.
        for (i in (count - 1) downTo 0) {
            if (array[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        ListPlatform.checkPositionIndex(index, count)
        return ListIteratorImpl(this, index)
    }

    fun insertAt(index: Int, element: Any?) {
        modCount++
        val root = root
        val parent = parent
        if (parent != null) {
            parent.insertAt(index, element)
        } else {
            root.insertAt(index, element)
        }
        array = root.array
        count++
    }

    fun checkForComodification() {
        // A structural change made through root or a sibling view leaves root's counter differing
        // from this one.
        if (BackingList.modCountOf(root) != modCount) {
            ErrorLogger.onConcurrentModification()
        }
    }

    fun checkMutable() {
        if (root.isReadOnly) {
            ErrorHandler.onReadOnlyModification()
        }
    }

    /**
     * index is already absolute, because removeAt added offset; the removal is passed up the chain
     * like inserts, and the view shrinks by one.
     */
    fun removeAt0(index: Int): Any? {
        modCount++
        val root = parent
        val result = if (root != null) {
            root.removeAt0(index)
        } else {
            this.root.removeAt0(index)
        }
        count--
        return result
    }

    override fun remove(element: Any?): Boolean {
        checkMutable()
        checkForComodification()
        // indexOf gives a view-relative index, which removeAt turns back into an absolute one by
        // adding offset.
        val i = indexOf(element)
        if (i >= 0) {
            removeAt(i)
        }
        return i >= 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        // retainOrRemove returns how many elements left the view, so true means at least one was
        // removed.
        return retainOrRemove(offset, count, elements, false) > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        return retainOrRemove(offset, count, elements, true) > 0
    }

    fun removeRangeAt(index: Int, n: Int) {
        // The counter advances only when something is removed, so clear() on an empty view leaves
        // modCount unchanged at this level.
        if (n > 0) {
            modCount++
        }
        val parent = parent
        if (parent != null) {
            parent.removeRangeAt(index, n)
        } else {
            root.removeRangeAt(index, n)
        }
        count -= n
    }

    /**
     * Replaces an element in place without touching modCount, because the size does not change, so
     * no view's comodification check fails afterwards.
     */
    override operator fun set(index: Int, element: Any?): Any? {
        checkMutable()
        checkForComodification()
        ListPlatform.checkElementIndex(index, count)
        val array = array
        val i = offset + index
        val result = array[i]
        array[i] = element
        return result
    }

    /**
     * The child shares this view's array and root and takes this view as parent; for example, a
     * view at offset 3 asked for subList(1, 4) yields offset 4 and size 3.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListPlatform.checkRangeIndexes(fromIndex, toIndex, count)
        return SubList(array, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        // Copies only the view's range, so the result has length count.
        return ArrayUtils.copyOfRange(offset, count + offset, array)
    }

    override fun <T> toArray(destination: Array<T>): Array<T> {
        checkForComodification()
        // If destination is too small, a new array of its runtime type is allocated and
        // destination is left untouched.
        if (destination.size < count) {
            @Suppress("UNCHECKED_CAST")
            return Arrays.copyOfRange(array, offset, count + offset, destination.javaClass) as Array<T>
        }
        ArrayUtils.copyInto(0, offset, count + offset, array, destination)
        // With room to spare, the slot after the last element is set to null; for example, count 2
        // into a size-5 array fills 0 and 1, nulls 2, and leaves 3 and 4 as they were.
        if (count < destination.size) {
            @Suppress("UNCHECKED_CAST")
            (destination as Array<Any?>)[count] = null
        }
        return destination
    }

    override fun toString(): String {
        checkForComodification()
        return CollectionUtils.rangeToString(array, offset, count, this)
    }

    /**
     * The removed count from root is subtracted at each level while returning, so every enclosing
     * view shrinks by the same number.
     */
    fun retainOrRemove(index: Int, n: Int, elements: Collection<Any?>, retain: Boolean): Int {
        val parent = parent
        val result: Int
        result = if (parent != null) {
            parent.retainOrRemove(index, n, elements, retain)
        } else {
            root.retainOrRemove(index, n, elements, retain)
        }
        if (result > 0) {
            modCount++
        }
        count -= result
        return result
    }

    companion object {
        @JvmStatic
        fun modCountOf(list: SubList): Int {
            return list.modCount
        }
    }
}
