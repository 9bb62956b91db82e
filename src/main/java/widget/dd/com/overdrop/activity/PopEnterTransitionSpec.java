/*
 * Supplies the enter animation when navigating back. The revealed screen slides in horizontally
 * with the shared slideSpec. NegatePopEnterOffset makes the start offset negative, so with a width
 * of 1080 it starts at -1080, on the left. This mirrors the forward exit, so going back reverses
 * the forward motion.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PopEnterTransitionSpec extends Lambda<EnterTransition> implements Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    public static final PopEnterTransitionSpec INSTANCE = new PopEnterTransitionSpec();

    PopEnterTransitionSpec() {
        super(1);
    }

    @Override
    public final EnterTransition invoke(AnimatedContentTransitionScope<NavBackStackEntry> $this$AnimatedNavHost) {
        // The scope is only null-checked; every pop uses the same enter.
        Intrinsics.checkNotNullParameter($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return EnterExitTransitionKt.slideInHorizontally(ComposeInterop.slideSpec, NegatePopEnterOffset.INSTANCE);
    }
}
