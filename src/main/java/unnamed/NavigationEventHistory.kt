/*
 * Immutable list of back events with a current position, checked when it is built.
 */
package unnamed

import androidx.activity.BackEventCompat

data class NavigationEventHistory(val currentIndex: Int, val mergedHistory: List<BackEventCompat>) {

    /**
     * The empty history, which is the only state where index -1 is allowed.
     */
    constructor() : this(-1, emptyList())

    init {
        require(if (mergedHistory.isEmpty()) currentIndex == -1 else currentIndex in mergedHistory.indices) {
            "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }
}
