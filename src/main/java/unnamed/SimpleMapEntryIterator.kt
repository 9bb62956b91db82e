/*
 * Iterates an `IndexedArrayMap` by index and returns itself as the current entry, so no entry
 * objects are allocated. Each `next` advances `position` and enables the entry accessors. `remove`
 * deletes at that position, steps both cursors back and disables the accessors until the next
 * `next`. Reading or writing the entry before `next` or after `remove` is reported as an illegal
 * state.
 */
package unnamed

class SimpleMapEntryIterator(private val map: IndexedArrayMap) : MutableIterator<Any?>, MutableMap.MutableEntry<Any?, Any?> {
    /**
     * True only between a `next` and a `remove`; it guards every entry accessor.
     */
    private var savePosition = false
    private var position = -1
    /**
     * The last index, captured once at construction. Only `remove` adjusts it, so other changes to
     * the map's size are not tracked.
     */
    private var positionPlus = map.entryCount - 1

    override val key: Any?
        get() = if (this.savePosition) {
            this.map.keyAt(this.position)
        } else {
            ErrorLogger.illegalState("This container does not support retaining Map.Entry objects")
            null
        }

    override val value: Any?
        get() = if (this.savePosition) {
            this.map.valueAt(this.position)
        } else {
            ErrorLogger.illegalState("This container does not support retaining Map.Entry objects")
            null
        }


    override fun equals(other: Any?): Boolean {
        if (this.savePosition) {
            if (other is Map.Entry<*, *>) {
                val e = other
                if (e.key == this.map.keyAt(this.position) && e.value == this.map.valueAt(this.position)) {
                    return true
                }
            }

            return false
        } else {
            ErrorLogger.illegalState("This container does not support retaining Map.Entry objects")
            return false
        }
    }

    /**
     * Follows the `Map.Entry` contract: the key's hash xor the value's hash, with null counting as
     * 0.
     */
    override fun hashCode(): Int {
        if (this.savePosition) {
            val key = this.map.keyAt(this.position)
            val value = this.map.valueAt(this.position)
            return (if (key == null) 0 else key.hashCode()) xor (if (value == null) 0 else value.hashCode())
        } else {
            ErrorLogger.illegalState("This container does not support retaining Map.Entry objects")
            return 0
        }
    }

    /**
     * Starting from -1, for a map of 3 entries this is true until position reaches 2.
     */
    override fun hasNext() = this.position < this.positionPlus

    /**
     * Reads `key` and `value`, so it is subject to the same `savePosition` check.
     */
    override fun toString(): String = "$key=$value"

    override fun next(): Any? {
        return if (this.hasNext()) {
            ++this.position
            this.savePosition = true
            this
        } else {
            Messages.throwNoSuchElement()
            null
        }
    }

    /**
     * Example: with 3 entries, at position 0 a remove leaves position -1 and `positionPlus` 1. The
     * next call to `next` then returns index 0, which is the entry that shifted down.
     */
    override fun remove() {
        if (this.savePosition) {
            this.map.removeAt(this.position)
            --this.position
            --this.positionPlus
            this.savePosition = false
        } else {
            SingletonFactory.throwIllegalState()
        }
    }

    override fun setValue(value: Any?): Any? = if (this.savePosition) {
        this.map.setValueAt(this.position, value)
    } else {
        ErrorLogger.illegalState("This container does not support retaining Map.Entry objects")
        null
    }
}
