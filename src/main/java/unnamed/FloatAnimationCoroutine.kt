/*
 * Runs one suspending animation of a FloatAnimatable as a resumable state machine. On its first
 * run it picks targetValueForward or targetValueBackward according to forward and calls
 * animateToDefault with the default spec; on resume it only rethrows a failed result. create
 * copies the captured values into a fresh instance for a new completion, and invoke builds that
 * copy and starts it with Unit.
 */
package unnamed

import kotlin.Unit

public class FloatAnimationCoroutine(
    @JvmField public val animatable: FloatAnimatable,
    @JvmField public val forward: Boolean,
    @JvmField public val targetValueForward: Float,
    @JvmField public val targetValueBackward: Float,
    completion: ContinuationHandle
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    public var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return FloatAnimationCoroutine(animatable, forward, targetValueForward, targetValueBackward, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeHandle, p2 as ContinuationHandle) as FloatAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val value = if (forward) targetValueForward else targetValueBackward
            val spec = ResultUtils.defaultSpec()
            // label is set to 1 before the call so that, if the call suspends, the resume lands in
            // the label-1 branch instead of starting a second animation.
            this.label = 1
            // 12 marks the optional arguments left at their defaults.
            if (FloatAnimatable.animateToDefault(animatable, value, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
