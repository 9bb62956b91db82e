/*
 * Lets a ClockAdapter act as a TickSource, and only when isPositive is true. postConsume passes
 * the system tick through the adapter's axis and adjust conversions into its controller.
 * postSettle settles through the adapter. The pre steps always return zero.
 */
package unnamed

public class TickSourceAdapter(public val source: ClockAdapter, public var isPositive: Boolean) : TickSource {
    public override fun postConsume(kind: Int, simTick: Long, systemTick: Long): Long {
        if (isPositive) {
            val adapter: ClockAdapter = source
            if (!adapter.controller.isBusy())
                // Converts to axis units, adjusts, consumes, adjusts again and converts back; a
                // busy controller gives 0.
                return adapter.fromAxis(adapter.adjust(adapter.controller.consume(adapter.adjust(adapter.toAxis(systemTick)))))
        }
        return 0
    }

    public override fun preConsume(kind: Int, systemTick: Long): Long {
        return 0
    }

    public override suspend fun preSettle(systemTick: Long): TickDelta {
        return TickDelta(0)
    }

    public override suspend fun postSettle(simTick: Long, systemTick: Long): TickDelta {
        var remaining: Long = 0
        if (isPositive) {
            val adapter: ClockAdapter = source
            remaining = if (adapter.isSettling) {
                0
            } else {
                adapter.settle(systemTick).value
            }
            // While the adapter is already settling, the difference is taken against 0.
            remaining = TickDelta.difference(systemTick, remaining)
        }
        return TickDelta(remaining)
    }
}
