/*
 * Renders the "weather_provider" route of the settings graph. NavGraphContent registers one
 * instance under that route. On each composition invoke unboxes the four generic arguments and
 * forwards the shared NavHostController to the weather provider settings screen, with optional
 * tracing around the call.
 */
package widget.dd.com.overdrop.activity;

import settings.WeatherProviderSettingsScreenKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WeatherProviderScreenContent extends Lambda implements Function4 {
    final NavHostController navController;

    WeatherProviderScreenContent(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Casts each argument to its real type; the change flags arrive boxed as a Number.
        renderWeatherProviderScreen((AnimatedVisibilityScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderWeatherProviderScreen(AnimatedVisibilityScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null receiver or back-stack entry throws here, before tracing starts.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The trace key equals the key NavGraphContent used when wrapping this instance.
            ComposerKt.traceEventStart(-1902393472, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:92)");
        }
        WeatherProviderSettingsScreenKt.WeatherProviderSettingsScreen(navController, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
