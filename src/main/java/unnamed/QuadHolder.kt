/*
 * Holds four optional StyleValue entries as a value object whose equality and hash depend on all
 * four, in order.
 */
package unnamed

class QuadHolder(
    @JvmField val first: StyleValue?,
    @JvmField val second: StyleValue?,
    @JvmField val third: StyleValue?,
    @JvmField val fourth: StyleValue?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuadHolder) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    /**
     * A null entry counts as 0, so with all four entries null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = result * 31 + (second?.hashCode() ?: 0)
        result = result * 31 + (third?.hashCode() ?: 0)
        result = result * 31 + (fourth?.hashCode() ?: 0)
        return result
    }
}
