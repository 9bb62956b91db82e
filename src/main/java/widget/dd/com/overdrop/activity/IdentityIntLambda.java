/*
 * Returns its integer argument unchanged and boxed. EnterTransitionSpec uses it as the start
 * offset, so a width of 1080 stays 1080 and the screen enters from the right.
 */
package widget.dd.com.overdrop.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityIntLambda extends Lambda implements Function1 {
    public static final IdentityIntLambda INSTANCE = new IdentityIntLambda();

    IdentityIntLambda() {
        super(1);
    }

    public final Integer boxedIdentity(int it) {
        return it;
    }

    @Override
    public Object invoke(Object o) {
        return boxedIdentity(((Number) o).intValue());
    }
}
