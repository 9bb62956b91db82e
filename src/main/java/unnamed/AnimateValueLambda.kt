/*
 * Runs one animation of a `DualValueAnimator` toward `value` as a two-state suspend machine.
 * `branch` 0 drives `primaryAnimatable` and any other branch drives `secondaryAnimatable`. Both
 * branches use the same steps: check the incoming result, pick the fallback spec or the owner's
 * spec, then await `animateToWithDefaults`. When the chosen animatable is null, the coroutine
 * finishes at once with Unit. A resume with a label other than 0 or 1 is reported as an illegal
 * state and yields null.
 */
package unnamed

class AnimateValueLambda(
    private val owner: DualValueAnimator,
    private val value: Float,
    completion: Continuation2<Any?>?,
    private val branch: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineContextProvider, Continuation2<Any?>, Any?> {
    /**
     * 0 before the animation starts, 1 once it has been launched. It is set before the call so
     * that resuming skips straight to the final result check.
     */
    private var label: Int = 0

    /**
     * The copy keeps `branch`, so the new coroutine drives the same animatable as the one it was
     * created from.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        return when (branch) {
            0 -> AnimateValueLambda(owner, this.value, completion, 0)
            else -> AnimateValueLambda(owner, this.value, completion, 1)
        }
    }

    override fun invoke(p1: CoroutineContextProvider, p2: Continuation2<Any?>): Any? {
        return when (branch) {
            0 -> (create(p1, p2) as AnimateValueLambda).invokeSuspend(Unit)
            else -> (create(p1, p2) as AnimateValueLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (branch) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        owner.primaryAnimatable?.let { animatable ->
                            val startValue = this.value
                            // `useFallbackSpec` is read when the animation starts, so toggling it
                            // later does not affect a running animation.
                            val animationSpec: AnimationSpec<Float> =
                                if (owner.useFallbackSpec) AnimationDefaults.fallbackSpec else owner.animationSpec
                            label = 1
                            if (Animatable.animateToWithDefaults(
                                    animatable, startValue, animationSpec, null, this, 12
                                ) === suspended
                            ) {
                                return suspended
                            }
                        }
                    }

                    // Resumed after the animation ends. Once the result check passes, the branch
                    // returns Unit.
                    1 -> ResultUtils.throwIfFailure(result)

                    else -> {
                        ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        // Same steps as branch 0, but applied to the secondary animatable.
                        owner.secondaryAnimatable?.let { animatable ->
                            val startValue = this.value
                            val animationSpec: AnimationSpec<Float> =
                                if (owner.useFallbackSpec) AnimationDefaults.fallbackSpec else owner.animationSpec
                            label = 1
                            if (Animatable.animateToWithDefaults(
                                    animatable, startValue, animationSpec, null, this, 12
                                ) === suspended
                            ) {
                                return suspended
                            }
                        }
                    }

                    // Resumed after the secondary animation, with the same completion handling as
                    // branch 0.
                    1 -> ResultUtils.throwIfFailure(result)

                    else -> {
                        ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
