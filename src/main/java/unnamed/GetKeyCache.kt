package unnamed

/** The last answer of the pro key app's licence check. */
class GetKeyCache(val allowed: Boolean)
