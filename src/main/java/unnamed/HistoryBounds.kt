package unnamed

/** The valid indices of [list], as an error message shows them. */
internal fun boundsOf(list: List<*>): IntRange = list.indices
