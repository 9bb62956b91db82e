/*
 * Returns its integer argument unchanged and boxed. PopExitTransitionSpec uses it as the target
 * offset, so a width of 1080 stays 1080 and the screen leaves to the right.
 */
package widget.dd.com.overdrop.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityPopExitInt extends Lambda implements Function1 {
    public static final IdentityPopExitInt INSTANCE = new IdentityPopExitInt();

    IdentityPopExitInt() {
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
