package unnamed

import com.selnodex.models.SelnodexPaywallProduct

/**
 * A single collector whose mode selects one of thirteen branches in emit. Each branch casts the
 * incoming value and, unless it filters the value out or throws, emits one result to downstream.
 */
class TransformingCollector(
    val downstream: Collector<*>,
    val mode: Int,
) : Collector<Any?> {

    // Forwards every value of the given flow to the downstream collector.
    suspend fun transform(flow: Flow<Any?>) {
        // Because of type erasure, this unchecked cast lets any value be emitted whatever
        // downstream's declared element type is.
        val x = (downstream as Collector<Any?>)
        FlowForwarding.forwardAll(flow, x)
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A non-List value throws ClassCastException; element types are not checked here
                // because of erasure.
                val list = value as List<SelnodexPaywallProduct>
                val mapped = list.map { ProductWrapper(it) }
                val x = (downstream as Collector<Any?>)
                x.emit(mapped)
            }
            1 -> {
                // Any value that is not Unsatisfied is dropped silently, so an emission may reach
                // downstream as nothing.
                if (value is Unsatisfied) {
                    val x = (downstream as Collector<Any?>)
                    x.emit(value)
                }
            }
            2 -> {
                val cr = value as TypedBase
                // FailureState2 ends collection by rethrowing its cause; Success is unwrapped;
                // Initial and Closed go to Log2.illegalState; any other subtype reaches
                // ErrorReporter.noBranchMatched.
                if (cr is FailureState2) {
                    throw cr.cause
                } else if (cr is Success) {
                    val item = cr.result
                    val x = (downstream as Collector<Any?>)
                    x.emit(item)
                } else if (cr is Initial || cr is Closed) {
                    Log2.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    ErrorReporter.noBranchMatched()
                }
            }
            3 -> {
                val flow = value as Flow<Any?>
                // Suspends until the inner flow completes, so the next outer value waits for this
                // one.
                transform(flow)
            }
            4 -> {
                (value as Number).toInt()
                val x = (downstream as Collector<Any?>)
                // Downstream receives false for every Number; a non-Number value throws
                // ClassCastException.
                x.emit(false)
            }
            5 -> {
                val gp = value as GeoPoint?
                val out = gp ?: GeoPoint(-1, 40.73061, -73.935242, "---", "---")
                val x = (downstream as Collector<Any?>)
                x.emit(out)
            }
            6 -> {
                val s = value as String
                val x = (downstream as Collector<Any?>)
                // valueOf is case-sensitive and throws IllegalArgumentException for a name
                // matching no constant.
                x.emit(EnumKind.valueOf(s))
            }
            7 -> {
                val s = value as String
                val x = (downstream as Collector<Any?>)
                x.emit(ProductType.valueOf(s))
            }
            8 -> {
                val s = value as String
                val x = (downstream as Collector<Any?>)
                x.emit(ValueEnum.valueOf(s))
            }
            9 -> {
                val s = value as String?
                val f = s?.toFloatOrNull() ?: 0.5f
                val x = (downstream as Collector<Any?>)
                x.emit(f)
            }
            10 -> {
                val s = value as String?
                val l = s?.toLongOrNull() ?: 2 * 60L
                val x = (downstream as Collector<Any?>)
                x.emit(l)
            }
            11 -> {
                val m = value as Map<*, *>
                // Empty maps are dropped.
                if (m.isNotEmpty()) {
                    val x = (downstream as Collector<Any?>)
                    x.emit(m)
                }
            }
            else -> {
                val it = value as ProductSource
                // The second through fifth arguments are fixed defaults rather than fields of the
                // source.
                val initial = ThemeUiState(it.style, ThemeStyle.defaultValue, ThemeDefaults.items, ColorMode.defaultValue, ColorPalette.defaults, it.colorMode, it.details, it.palette, it.alternatePalette, it.extras, it.enabled)
                val x = (downstream as Collector<Any?>)
                x.emit(initial)
            }
        }
    }
}
