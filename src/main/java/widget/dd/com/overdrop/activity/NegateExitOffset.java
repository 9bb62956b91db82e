/*
 * Negates its integer argument and boxes the result. ExitTransitionSpec uses it so the old screen
 * leaves to the left, for example a width of 1080 becomes -1080.
 */
package widget.dd.com.overdrop.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegateExitOffset extends Lambda implements Function1 {
    public static final NegateExitOffset INSTANCE = new NegateExitOffset();

    NegateExitOffset() {
        super(1);
    }

    public final Integer negate(int it) {
        return -it;
    }

    @Override
    public Object invoke(Object o) {
        return negate(((Number) o).intValue());
    }
}
