/*
 * Renders the "debugging_menu" route of the settings graph. NavGraphContent wraps one instance
 * under that route. On each composition invoke unboxes the four generic arguments and forwards the
 * shared NavHostController to the debugging menu screen, with optional tracing around the call.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DebuggingScreenContent extends Lambda implements Function4 {
    final NavHostController navController;

    DebuggingScreenContent(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Casts each argument to its real type; the change flags arrive boxed as a Number.
        renderDebuggingScreen((AnimatedVisibilityScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderDebuggingScreen(AnimatedVisibilityScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null receiver or back-stack entry throws here, before tracing starts.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(492300931, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:101)");
        }
        settings.DebuggingMenuScreenKt.DebuggingMenuScreen(navController, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            // This uses the same guard as the start call, so start and end stay paired.
            ComposerKt.traceEventEnd();
        }
    }
}
