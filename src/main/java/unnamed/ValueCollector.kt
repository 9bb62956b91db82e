/*
 * Holds a state created from an initial value and exposes it through value. collect checks that
 * every source is a SourceEntry. Whether or not that check throws, collect then reports the
 * current value and the context's active flag to onResult.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ValueCollector(
    val sources: List<Any?>,
    initialValue: Any?,
    val config: CollectorConfig,
    options: StateOptions,
    val onResult: (Any?) -> Any?,
    host: StateHost
) : ListStateFlow {
    val state: BooleanState2 = create(initialValue)

    var haveStateValue = true

    suspend fun collect() {
        try {
            // Every source must be a non-null SourceEntry.
            for (index in 0 until sources.size) {
                // The cast throws on the first entry that is null or of another type, which ends
                // the loop and goes straight to finally.
                sources[index] as SourceEntry
            }
        } finally {
            val active = ContextUtils.isActive(coroutineContext)
            haveStateValue = false
            onResult(ResultState(state.value, active))
        }
    }

    override val value: Any?
        get() = state.value
}
