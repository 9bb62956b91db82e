package unnamed

/** One style value of a QuadHolder key. */
class StyleValue
