/*
 * Forwards each emitted value into a ForwardingBlock, which CoroutineHelpers.execute runs in the
 * stored context. emit is written by hand as a suspend state machine. Its label records whether
 * that call was already issued.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChannelFlowCollector(
    val context: CoroutineContext,
    val value: Any?,
    val scope: ActionScope,
    val source: Collector,
    val func: Function3<Any?, Any?, Any?, Any?>,
    val options: ChannelOptions
): Collector {
    override fun emit(value: Any?, completion: Continuation<Any?>): Any? {
        val continuation: EmitContinuation
        // A continuation of this collector with the sign bit set in label is a resumption.
        // Clearing the bit and reusing it keeps its saved state; otherwise a fresh
        // EmitContinuation wraps the caller's completion.
        if (completion is EmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = EmitContinuation(this, completion)
        }
        val result = continuation.result
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val block = ForwardingBlock(scope, source, func, value, options, null)
                // Label becomes 1 before the call, so if execute suspends, the resumption lands in
                // the branch that only rethrows a failure.
                continuation.label = 1
                if (CoroutineHelpers.execute(context, Unit, this.value, block, continuation) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
            }
            else -> {
                // Any other label means the machine was resumed without being started, so the
                // error is logged and null returned.
                ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
