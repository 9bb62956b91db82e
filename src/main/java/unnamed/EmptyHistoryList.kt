package unnamed

import java.util.RandomAccess

/** The shared empty list a navigation history starts with. */
class EmptyHistoryList private constructor() : AbstractList<Nothing>(), RandomAccess {
    override val size: Int get() = 0

    override fun get(index: Int): Nothing =
        throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    companion object {
        @JvmField val INSTANCE = EmptyHistoryList()
    }
}
