/*
 * Wraps the settings navigation in the shared SettingsContainer. Each composition builds a
 * composable lambda around SettingsNavContent, keyed to match the trace key that content reports,
 * and passes it as the container's content. The nav controller and activity are carried down
 * unchanged.
 */
package widget.dd.com.overdrop.activity;

import settings.SettingsContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

final class SettingsRootContent extends Lambda implements Function2 {
    final NavHostController navController;
    final PreferenceActivity activity;

    SettingsRootContent(NavHostController navController, PreferenceActivity activity) {
        super(2);
        this.navController = navController;
        this.activity = activity;
    }

    public final void renderSettingsRoot(Composer $composer, int $changed) {
        // With $changed 2 and skipping on, the body is jumped; any other masked value renders it.
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-156893957, $changed, -1,
                        "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:67)");
            }
            // composableLambda stores its holder in the composition under this key, so the same
            // holder is reused across recompositions and only its captured block is updated.
            SettingsContainerKt.SettingsContainer((Function2) ComposableLambdaKt.composableLambda($composer, -6032889, true, new SettingsNavContent(navController, activity)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderSettingsRoot((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
