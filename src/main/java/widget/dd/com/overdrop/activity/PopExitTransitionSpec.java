/*
 * Supplies the exit animation when navigating back. The popped screen slides out horizontally with
 * the shared slideSpec. IdentityPopExitInt keeps the full width as the target, so a 1080-wide
 * screen ends 1080 pixels to the right. This mirrors the forward enter, so a pop undoes the
 * forward slide.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.ExitTransition;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PopExitTransitionSpec extends Lambda<ExitTransition> implements Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    public static final PopExitTransitionSpec INSTANCE = new PopExitTransitionSpec();

    PopExitTransitionSpec() {
        super(1);
    }

    @Override
    public final ExitTransition invoke(AnimatedContentTransitionScope<NavBackStackEntry> $this$AnimatedNavHost) {
        // The scope is only null-checked; every pop uses the same exit.
        Intrinsics.checkNotNullParameter($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return EnterExitTransitionKt.slideOutHorizontally(ComposeInterop.slideSpec, IdentityPopExitInt.INSTANCE);
    }
}
