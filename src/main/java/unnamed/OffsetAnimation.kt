/*
 * Moves `animatable` toward a target worked out from its current value, `offset` and `size`, using
 * the resumable shape of a coroutine body. `invoke` builds a fresh copy through `create` and runs
 * it once with `Unit`. `invokeSuspend` then reads `step` to tell a first start from a resume.
 * Kinds 0 and 1 aim at the centre of a span of `size` placed at `offset`. Kinds 2 and 3 scale both
 * values by 1.5 first, and a call returns the suspension marker while it waits.
 */
package unnamed

class OffsetAnimation(
  @JvmField val animatable: uk,
  @JvmField val offset: Float,
  @JvmField val size: Float,
  completion: z71?,
  @JvmField val kind: Int,
) : zp6(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * Resume point: 0 before the first run and 1 once the animating call has been issued; any other
   * value is rejected as a resume before invoke.
   */
  @JvmField var step: Int = 0

  /**
   * Copies the captured values into a new instance bound to the given completion, with step back
   * at 0; any unknown kind becomes 3, which uses the same formula as kind 2.
   */
  override fun create(value: Any?, completion: z71): z71 {
    return when (kind) {
      0 -> OffsetAnimation(animatable, offset, size, completion, 0)
      1 -> OffsetAnimation(animatable, offset, size, completion, 1)
      2 -> OffsetAnimation(animatable, offset, size, completion, 2)
      else -> OffsetAnimation(animatable, offset, size, completion, 3)
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // create ignores the first argument; the second must be the completion, or the cast fails.
    return (create(p1, p2 as z71) as OffsetAnimation).invokeSuspend(Unit)
  }

  // step 0 starts the animation, step 1 resumes after it suspended.
  override fun invokeSuspend(result: Any?): Any? {
    when (kind) {
      0 -> {
        val suspended = u91.COROUTINE_SUSPENDED
        when (step) {
          0 -> {
            df0.J(result)
            // Example: a current value of 100 with offset 40 and size 20 gives 100 + 40 - 10 =
            // 130.
            val target = (animatable.d() as Number).toFloat() + offset - (size / 2.0f)
            // step is set before the call, so a resume after suspension takes the step 1 branch
            // instead of starting the animation again.
            step = 1
            if (uk.c(animatable, target, null, null, this, 14) === suspended) {
              return suspended
            }
          }
          1 -> df0.J(result)
          else -> {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      1 -> {
        val suspended = u91.COROUTINE_SUSPENDED
        when (step) {
          0 -> {
            df0.J(result)
            val target = (animatable.d() as Number).toFloat() + offset - (size / 2.0f)
            step = 1
            if (uk.c(animatable, target, null, null, this, 14) === suspended) {
              return suspended
            }
          }
          1 -> df0.J(result)
          else -> {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      2 -> {
        val suspended = u91.COROUTINE_SUSPENDED
        when (step) {
          0 -> {
            df0.J(result)
            // Example: a current value of 100 with offset 40 and size 20 gives 100 + 60 - 15 =
            // 145.
            val target = (animatable.d() as Number).toFloat() + offset * 1.5f - size * 1.5f / 2.0f
            step = 1
            if (uk.c(animatable, target, null, null, this, 14) === suspended) {
              return suspended
            }
          }
          1 -> df0.J(result)
          else -> {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
      else -> {
        val suspended = u91.COROUTINE_SUSPENDED
        when (step) {
          0 -> {
            df0.J(result)
            val target = (animatable.d() as Number).toFloat() + offset * 1.5f - size * 1.5f / 2.0f
            step = 1
            if (uk.c(animatable, target, null, null, this, 14) === suspended) {
              return suspended
            }
          }
          1 -> df0.J(result)
          else -> {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return Unit
      }
    }
  }
}
