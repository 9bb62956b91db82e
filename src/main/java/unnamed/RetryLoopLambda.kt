/*
 * Runs a suspend loop that waits one RetryStep per pass and repeats while the step yields true.
 * Each pass starts from fallbackDelay, but when the policy maps to 1 and the checker reports
 * unavailable, maxRetries is used instead. A wait of Int.MAX_VALUE goes through
 * DelayHelpers.await; any other wait goes through the frame clock of the coroutine context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RetryLoopLambda(
    val policy: RetryPolicy,
    val checker: AvailabilityCheck,
    val fallbackDelay: Int,
    val maxRetries: Int,
    val retryHandler: RetryHandler,
    completion: Continuation<Any?>?
) : SuspendLambda(2,completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val ev = RetryLoopLambda(policy, checker, fallbackDelay, maxRetries, retryHandler, completion)
        return ev
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance bound to the given completion, so it starts at label
        // 0.
        return (create(p1 as TaskScope?, p2 as Continuation<Any?>?) as RetryLoopLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(ev: Any?): Any? {
        when (label){
            0 ->{
                ResultUtils.throwOnFailure(ev)
            }
            // On resumption, the suspended step's result arrives in ev. False ends the loop, and
            // true falls through to start another pass.
            1 ->{
                ResultUtils.throwOnFailure(ev)
                if(!(ev as Boolean)){
                    return Unit
                }
            }

            else ->{
                ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        var outcome: Any?
        do {
            var delay = fallbackDelay
            when (RetryPolicyMappings.policyMap[policy.ordinal]) {
                1 -> {
                    if (!checker.isAvailable()) {
                        delay = maxRetries
                    }
                }
                else -> {
                }
            }
            // Label is set to 1 before the suspending call, so a later resumption enters branch 1
            // and checks the returned Boolean.
            this.label = 1
            val handler = retryHandler
            outcome = if (delay == Int.MAX_VALUE) {
                DelayHelpers.await(RetryStep(delay, 0, handler), this)
            } else {
                val step = RetryStep(delay, 1, handler)
                ClockUtils.clockOf(context).withFrame(step, this)
            }

            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } while (outcome as Boolean)
        return Unit
    }
}
