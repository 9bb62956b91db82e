package unnamed

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {

    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * Empty when first > last, for example 'b'..'a'.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, and hashCode returns -1 for each to match.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For 'a'..'c': 31 * 97 + 99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    public companion object {
        init {
            // Builds an empty range; the instance is not kept.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
