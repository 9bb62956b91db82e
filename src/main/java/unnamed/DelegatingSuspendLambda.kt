package unnamed

/** Runs [fallback] on the target held by [key]. */
suspend fun delegateLocation(
    key: LocationKeyType,
    fallback: suspend DelegateTarget.() -> Unit,
) {
    (key.value as DelegateTarget).fallback()
}

/** Runs [fallback] on the target held by [key]. */
suspend fun delegateCell(
    key: CellKeyType,
    fallback: suspend DelegateTarget.() -> Unit,
) {
    (key.value as DelegateTarget).fallback()
}
