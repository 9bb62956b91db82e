/*
 * Keeps the latest gesture event of an in-progress state; equality and hash depend only on that
 * event.
 */
package unnamed

class InProgressState(
    val latestEvent: GestureEvent,
) : EventState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance is never equal.
        if (other == null || other.javaClass != InProgressState::class.java) return false
        val o = other as InProgressState
        return latestEvent == o.latestEvent
    }

    // the constant direction of -1 contributes -31
    override fun hashCode(): Int = latestEvent.hashCode() - 31

    override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=-1)"
}
