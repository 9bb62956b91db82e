/*
 * Renders the "app_icon" route of the settings graph. NavGraphContent wraps one instance under
 * that route. Each composition goes through invoke, which unboxes the generic arguments and hands
 * the shared NavHostController to the app icon screen, with optional tracing around it.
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

final class AppIconScreenContent extends Lambda implements Function4 {
    final NavHostController navController;

    AppIconScreenContent(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Casts each argument to its real type; the change flags arrive boxed as a Number.
        renderAppIconScreen((AnimatedVisibilityScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderAppIconScreen(AnimatedVisibilityScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null receiver or back-stack entry throws here, before tracing starts.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The trace key equals the key NavGraphContent used when wrapping this instance.
            ComposerKt.traceEventStart(657108101, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:107)");
        }
        settings.AppIconScreenKt.AppIconScreen(navController, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
