/*
 * Wraps calls to a RetryingSource, taking the retry count from the caller or, when flag is set,
 * from the source's count provider.
 */
package unnamed

/**
 * Fetches the state for [flag]; on failure yields a [FailureState2] whose count is
 * re-read from the source when [flag] is set.
 */
internal suspend fun retryWithFlag(
    key: RetryingSource,
    retryCount: Int,
    flag: Boolean,
): Pair<FetchState, Boolean> {
    // Any exception from fetchState, including cancellation, becomes a FailureState2 instead of
    // propagating.
    val resolved =
        runCatching { key.fetchState(flag) }.getOrElse { fallback ->
            FailureState2(retryCount = if (flag) (key.countProvider().count() as Number).toInt() else retryCount, cause = fallback)
        }
    return resolved to flag
}

internal suspend fun retryValue(
    key: RetryingSource,
    retryCount: Int,
    flag: Boolean,
): VersionedValue {
    val inner = key.fetchValue()
    val effectiveRetry = if (flag) (key.countProvider().count() as Number).toInt() else retryCount
    // The first field is the fetched value's hash code.
    return VersionedValue(inner.hashCode(), effectiveRetry, inner)
}
