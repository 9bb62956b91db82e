/*
 * Pointer-input scope that also serves as a continuation for its node. Density conversions
 * delegate to the node. awaitTurn suspends the caller, storing its continuation and the requested
 * dispatch type in continuation and mutatePriority. When resumed, the scope removes itself from
 * the node's pending list under the node lock and then passes the result to resultContinuation.
 * runWithTimeout launches a timeout task in the node's scope alongside the block and cancels it
 * once the block ends; runWithTimeoutOrNull turns PointerTimeoutException into null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TimeoutDensityScope(
    val node: PointerInputNode,
    val resultContinuation: ResumableContinuation,
) : PixelDensity, Continuation<Any?> {
    var mutatePriority: DispatchType = DispatchType.Main
    var continuation: ResumableContinuation? = null
    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val layoutNode = node
        // pendingList belongs to the node and is guarded by its lock; removal comes before
        // resuming so the scope is no longer listed once the caller continues.
        synchronized(layoutNode.lock) {
            layoutNode.pendingList.remove(this)
        }
        resultContinuation.resumeWith(result)
    }

    override val density: Float
        get() = node.density
    override val fontScale: Float
        get() = node.fontScale

    override fun toPackedSp(f: Float) = node.toPackedSp(f)

    override fun toDpFromInt(i: Int) = node.toDpFromInt(i)
    /**
     * Dp and px differ by a factor of density; e.g. density 2.5 turns 10 dp into 25 px, and 25 px
     * back into 10 dp.
     */
    override fun toDpFromPx(f: Float): Float = f / node.density
    override fun toPx(f: Float): Float = node.density * f
    override fun roundToPx(f: Float): Int = DensityConversions.roundToPxOf(node, f)

    override fun spToPx(l: Long): Float = DensityConversions.spToPxOf(l, node)
    override fun toPxFromSp(l: Long): Float = DensityConversions.toPxFromSpOf(l, node)
    override fun toPxPackedOffset(l: Long): Long = DensityConversions.toPxPackedOffsetOf(l, node)
    override fun toSizeInPx(l: Long): Long = DensityConversions.toSizeInPxOf(l, node)

    suspend fun awaitTurn(type: DispatchType): Any? = suspendCoroutineUninterceptedOrReturn { caller ->
        val cont = ResumableContinuation(1, caller.intercepted())
        cont.initCancellability()
        mutatePriority = type
        continuation = cont
        cont.getResult()
    }

    // Half of the amount by which the minimum size exceeds the node's size, per axis, packed as two floats.
    fun centerOffset(): Long {
        val owner = node

        val viewportMetrics = DensityConversions.toSizeInPxOf(
            WidgetUtil.getNodeCoordinator(owner).metrics.minimumSize(),
            owner
        )

        val constraints = owner.size

        // The high 32 bits hold width; e.g. a minimum width of 100 px on a 60 px node gives (100 -
        // 60) / 2 = 20, and a node wider than the minimum gives 0.
        val f = (Math.max(0.0f, Float.fromBits((viewportMetrics shr 32).toInt()) - (constraints shr 32).toInt()) / 2.0f)
        val f2 = (Math.max(0.0f, Float.fromBits((viewportMetrics and 4294967295L).toInt()) - (constraints and 4294967295L).toInt()) / 2.0f)

        return (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 4294967295L)
    }

    fun getLayoutState(): ViewportMetrics = WidgetUtil.getNodeCoordinator(node).metrics

    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend (TimeoutDensityScope) -> T): T {
        // A non-positive timeout at once resumes any stored continuation with a timeout failure;
        // the timeout task and the block still run afterwards.
        if (timeMillis <= 0L) {
            continuation?.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
        }

        val coroutine = CoroutineLauncher.launchJob(
            node.coroutineScope(),
            null,
            null,
            TimeoutTask(timeMillis, this, null),
            3
        )

        try {
            return block(this)
        } finally {
            // The timeout task is cancelled whether the block returns or throws.
            coroutine.cancel(CancelReasons.finished)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend (TimeoutDensityScope) -> T): T? {
        try {
            return runWithTimeout(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            // Only PointerTimeoutException becomes null; any other exception propagates.
            return null
        }
    }
}
