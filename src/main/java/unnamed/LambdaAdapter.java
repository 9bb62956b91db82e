/*
 * Turns a no-argument function into a one-argument one that ignores its argument, with kind
 * choosing what is returned.
 */
package unnamed;

import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Function1 {
    public final int kind;
    public final Function0 function;

    public LambdaAdapter(int i, Function0 function0) {
        this.kind = i;
        this.function = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function0 function0 = this.function;
        switch (i) {
            case 0:
                // Kinds 0 to 2 run the function only for its effect and return Unit; kind 3
                // returns its result as is.
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                return function0.invoke();
            case 4:
                // Kind 4 expects a Number and returns its float value boxed as Float; any kind
                // above 4 casts the result to IntOffset.
                return ((Number) function0.invoke()).floatValue();
            default:
                return (IntOffset) function0.invoke();
        }
    }
}
