/*
 * Renders the "weather_notification" route of the settings graph. NavGraphContent wraps one
 * instance under that route. Each composition goes through invoke, which unboxes the generic
 * arguments and passes the shared NavHostController to the weather notification settings screen,
 * with optional tracing around the call.
 */
package widget.dd.com.overdrop.activity;

import settings.WeatherNotificationSettingsScreenKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WeatherNotificationScreenContent extends Lambda implements Function4 {
    final NavHostController navController;

    WeatherNotificationScreenContent(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Casts each argument to its real type; the change flags arrive boxed as a Number.
        renderWeatherNotificationScreen((AnimatedVisibilityScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderWeatherNotificationScreen(AnimatedVisibilityScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null receiver or back-stack entry throws here, before tracing starts.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The trace key equals the key NavGraphContent used when wrapping this instance.
            ComposerKt.traceEventStart(327493761, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:95)");
        }
        WeatherNotificationSettingsScreenKt.WeatherNotificationSettingsScreen(navController, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
