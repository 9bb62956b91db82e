/*
 * ScrollAdapter adapts scroll and fling events for one of two owners, chosen by constructor. Kind
 * 0 passes vertical deltas to a b0 function and fling velocity to an ez0 suspend action. Kind 1
 * moves the offset of a tb6's anchors and passes fling velocity to a float callback. Offsets are
 * Longs with x in the high 32 bits and y in the low 32 bits, so y is decoded from the low half and
 * results are built with x set to zero. The scroll methods act only for source 1 and consume
 * nothing otherwise.
 */
package unnamed

class ScrollAdapter : sn4 {
    @JvmField val kind: Int
    @JvmField val owner: Any
    @JvmField val action: Function<*>

    constructor(owner: b0, action: ez0) {
        kind = 0
        this.owner = owner
        this.action = action
    }

    constructor(owner: tb6, action: Function1<Float, *>) {
        kind = 1
        this.owner = owner
        this.action = action
    }

    override fun L(source: Int, available: Long): Long {
        var consumed = 0L
        when (kind) {
            0 -> {
                if (source == 1) {
                    // Example: available 0x00000000C0A00000 decodes to y = -5.0. Before scrolling,
                    // kind 0 only forwards negative y.
                    val y = Float.fromBits((available and 0xffffffffL).toInt())
                    if (y < 0f) {
                        val consumedY = ((owner as b0).invoke(y) as Number).toFloat()
                        // The owner's return value becomes the consumed y. The x half stays zero
                        // because 0f has all-zero bits.
                        consumed = (0f.toRawBits().toLong() shl 32) or (consumedY.toRawBits().toLong() and 0xffffffffL)
                    }
                }
                return consumed
            }
            else -> {
                val y = Float.fromBits((available and 0xffffffffL).toInt())
                if (y < 0f && source == 1) {
                    val anchors = (owner as tb6).d
                    val target = anchors.j(y)
                    val offset = anchors.g
                    // Consumed is the change actually applied to the offset, with a NaN offset
                    // counted as 0. For example, previous 100 and target 90 give consumed -10.
                    val previous = if (!offset.g().isNaN()) offset.g() else 0f
                    offset.h(target)
                    consumed = verticalOffset(target - previous)
                }
                return consumed
            }
        }
    }

    // Packs the delta as the y part of an offset whose x part is zero.
    fun verticalOffset(delta: Float): Long {
        val zero = 0f.toRawBits().toLong()
        // The mask keeps a negative delta's sign-extended bits out of the x half.
        return (delta.toRawBits().toLong() and 0xffffffffL) or (zero shl 32)
    }

    override fun e0(source: Int, consumed: Long, available: Long): Long {
        var result = 0L
        when (kind) {
            0 -> {
                if (source == 1) {
                    val y = Float.fromBits((available and 0xffffffffL).toInt())
                    // After scrolling, kind 0 forwards only positive leftover y, the mirror of L.
                    if (y > 0f) {
                        val leftoverConsumedY = ((owner as b0).invoke(y) as Number).toFloat()
                        result = (0f.toRawBits().toLong() shl 32) or (leftoverConsumedY.toRawBits().toLong() and 0xffffffffL)
                    }
                }
                return result
            }
            else -> {
                if (source == 1) {
                    val anchors = (owner as tb6).d
                    // Unlike L, kind 1 here moves the anchors for y of either sign.
                    val target = anchors.j(Float.fromBits((available and 0xffffffffL).toInt()))
                    val offset = anchors.g
                    val previous = if (!offset.g().isNaN()) offset.g() else 0f
                    offset.h(target)
                    result = verticalOffset(target - previous)
                }
                return result
            }
        }
    }

    override fun i0(available: Long, continuation: z71): Any? {
        when (kind) {
            0 -> {
                // When the frame's top bit is set, the passed frame is reused for a resumption and
                // the bit is cleared. Otherwise the caller's continuation is wrapped in a new hi5.
                val frame: hi5 = if (continuation is hi5 && (continuation.i and Int.MIN_VALUE) != 0) {
                    continuation.i -= Int.MIN_VALUE
                    continuation
                } else {
                    hi5(this, continuation as b81)
                }
                var result: Any? = frame.d
                val suspended = u91.COROUTINE_SUSPENDED
                when (frame.i) {
                    0 -> {
                        df0.J(result)
                        frame.i = 1
                        result = (action as ez0).invoke(gf7.c(available), frame)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> df0.J(result)
                    else -> {
                        qj0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The result has x 0 and y equal to the action's returned value.
                return gf7(df0.l(0f, (result as Number).toFloat()))
            }
            else -> {
                val velocityY = gf7.c(available)
                val state = owner as tb6
                val current = state.d.k()
                val minimum = state.d.g().c()
                var remaining = available
                // A negative velocity goes to the callback only while the current offset is above
                // the minimum, and then all of available is reported as consumed. Any other case
                // consumes nothing.
                if (velocityY < 0f && current > minimum) {
                    (action as Function1<Float, *>).invoke(velocityY)
                } else {
                    remaining = 0L
                }
                return gf7(remaining)
            }
        }
    }

    override fun y(consumed: Long, available: Long, continuation: z71): Any? {
        when (kind) {
            // After a fling, kind 0 consumes nothing. Kind 1 passes the leftover y velocity to the
            // callback and returns all of available.
            0 -> return gf7(0L)
            else -> {
                val callback = action as Function1<Float, *>
                callback.invoke(gf7.c(available))
                return gf7(available)
            }
        }
    }
}
