/*
 * Suspend lambda of arity 3 that, when invoked with a scope, a number and a continuation, builds a
 * fresh copy bound to that continuation and stores the number as a float. It then runs its body at
 * once, which calls the block with the boxed float and finishes with Unit without ever suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Suspend lambda that passes a float value to a callback.
 */

public final class FloatSuspendLambda extends SuspendLambda implements SuspendFloatFunction {

    public float value;
    public final Function1 block;

    public FloatSuspendLambda(Function1 block, Continuation2 completion) {
        // Arity 3 matches invoke's three arguments: scope, value and continuation.
        super(3, completion);
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object completion) {
        CoroutineContextProvider coroutineScope = (CoroutineContextProvider) scope;
        float floatValue = ((Number) value).floatValue();
        Continuation2 continuation = (Continuation2) completion;
        // A new instance per call gives each invocation its own value field.
        FloatSuspendLambda creation = new FloatSuspendLambda(block, continuation);
        float number = floatValue;
        creation.value = number;
        return creation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the block runs.
        ResultUtils.throwOnFailure(result);
        final float value = this.value;

		// invoke the Function1 block with the value boxed as Float
        Float box = new Float(value);
        block.invoke(box);
        return Unit.INSTANCE;
    }
}
