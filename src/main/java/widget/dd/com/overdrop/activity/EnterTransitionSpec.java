/*
 * Supplies the enter animation for forward navigation in the settings host. The new screen slides
 * in horizontally with the shared slideSpec. IdentityIntLambda returns the full width unchanged as
 * the start offset, so a 1080-pixel-wide screen begins 1080 pixels to the right. One stateless
 * INSTANCE is shared by every host that uses it.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EnterTransitionSpec extends Lambda<EnterTransition> implements Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    public static final EnterTransitionSpec INSTANCE = new EnterTransitionSpec();

    EnterTransitionSpec() {
        super(1);
    }

    @Override
    public final EnterTransition invoke(AnimatedContentTransitionScope<NavBackStackEntry> $this$AnimatedNavHost) {
        // The scope is only null-checked; the transition does not depend on which entries are
        // involved.
        Intrinsics.checkNotNullParameter($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return EnterExitTransitionKt.slideInHorizontally(ComposeInterop.slideSpec, IdentityIntLambda.INSTANCE);
    }
}
