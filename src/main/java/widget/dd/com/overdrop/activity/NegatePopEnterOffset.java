/*
 * Negates its integer argument and boxes the result. PopEnterTransitionSpec uses it so a returning
 * screen comes back from the left, for example 1080 becomes -1080.
 */
package widget.dd.com.overdrop.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegatePopEnterOffset extends Lambda implements Function1 {
    public static final NegatePopEnterOffset INSTANCE = new NegatePopEnterOffset();

    NegatePopEnterOffset() {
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
