/*
 * Implements two combine transforms selected by ev. Mode 0 packs twelve combined values into an
 * UpdateState and emits it. Mode 1 emits the first ConditionResult that is not Satisfied, or
 * Satisfied when none is found. invoke builds a new instance per call, stores the collector and
 * value array in its fields, and starts invokeSuspend. Label then records whether the emit was
 * already issued, so a resumption only rethrows failures.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class UpdateFlowLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val ev: Int
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Label is 0 before the emit and 1 once it has been issued; any other value is treated as an
     * error.
     */
    var label: Int = 0
    /**
     * These fields hold the invoke arguments until invokeSuspend reads them.
     */
    var collector: Collector? = null
    var args: Array<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (ev){
            0-> {
                // Each call gets its own instance, so label, collector and args are never shared
                // between calls. p3 becomes its completion.
                val lambda = UpdateFlowLambda(3, p3 as Continuation<Any?>?, 0)
                lambda.collector = p1 as Collector?
                lambda.args = p2 as Array<Any?>?

                lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = UpdateFlowLambda(3, p3 as Continuation<Any?>?, 1)
                lambda.collector = p1 as Collector?
                lambda.args = p2 as Array<Any?>?

                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(ev: Any?): Any? {
        when(this.ev){
            0->{
                val flowCollector = this.collector
                val array = this.args
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(ev)
                        // The array must hold at least twelve entries in exactly this order and
                        // these types. A wrong type throws ClassCastException, too few entries
                        // throw ArrayIndexOutOfBoundsException, and a null array fails at the
                        // not-null assertion.
                        val firstFlag = array!![0] as Boolean
                        val secondFlag = array[1] as Boolean
                        val thirdFlag = array[2] as Boolean
                        val fourthFlag = array[3] as Boolean
                        val mode = array[4] as UpdateMode
                        val text = array[5] as String
                        val firstCount = array[6] as Int
                        val fifthFlag = array[7] as Boolean
                        val secondCount = array[8] as Int
                        val thirdCount = array[9] as Int
                        val sixthFlag = array[10] as Boolean
                        val seventhFlag = array[11] as Boolean
                        val state = UpdateState(
                            firstFlag,
                            secondFlag,
                            thirdFlag,
                            fourthFlag,
                            mode,
                            text,
                            firstCount,
                            fifthFlag,
                            secondCount,
                            thirdCount,
                            sixthFlag,
                            seventhFlag
                        )
                        // Both fields are cleared before emitting, so the instance no longer
                        // references the collector or inputs while suspended.
                        this.collector = null
                        this.args = null
                        this.label = 1
                        if (flowCollector!!.emit(state, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(ev)
                    }
                    else -> {
                        ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            else->{
                when (this.label) {
                    0 -> {
                        ResultUtils.throwOnFailure(ev)
                        val flowCollector = this.collector
                        val conditions = this.args as Array<ConditionResult?>
                        var found: Any? = null

                        // Emit the first condition that is not yet satisfied.
                        for (condition in conditions) {
                            if (condition != Satisfied) {
                                found = condition
                                break
                            }
                        }

                        // With an empty array the loop finds nothing and Satisfied is emitted. For
                        // example, [Satisfied, X, Y] emits X.
                        val value = found ?: Satisfied
                        this.label = 1
                        if (flowCollector!!.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(ev)
                    }
                    else -> {
                        ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
        }
    }
}
