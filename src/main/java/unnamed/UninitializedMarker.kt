package unnamed

/** The value SynchronizedLazy holds until its initializer has run. */
internal object UninitializedMarker
