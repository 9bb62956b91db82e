/*
 * Hosts the animated navigation for settings. It sizes the host to fill the screen with the theme
 * background, starts at the "top" route, and plugs in the four shared slide transitions plus
 * NavGraphContent, which registers the routes. The controller it receives is the one remembered in
 * PreferenceActivity, so navigation state survives recomposition.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import com.google.accompanist.navigation.animation.AnimatedNavHostKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SettingsNavContent extends Lambda implements Function2 {
    final NavHostController navController;
    final PreferenceActivity activity;

    SettingsNavContent(NavHostController navController, PreferenceActivity activity) {
        super(2);
        this.navController = navController;
        this.activity = activity;
    }

    public final void renderSettingsNav(Composer $composer, int $changed) {
        // With $changed 2 and skipping on, the body is jumped; otherwise the host is rebuilt.
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-6032889, $changed, -1,
                        "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:68)");
            }
            // The host covers the whole area in the theme background color; a fraction of 1.0
            // means the full width and height.
            Modifier modifier = ComposeInterop.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), theme.AppThemeDefaults.INSTANCE.getColors($composer, 6).getBackground());
            NavHostController controller = navController;
            // The start route must be one that NavGraphContent registers. Forward and back motions
            // use separate specs, so each direction can mirror the other.
            AnimatedNavHostKt.AnimatedNavHost(controller, "top", modifier, null, null, EnterTransitionSpec.INSTANCE, ExitTransitionSpec.INSTANCE,
                    PopEnterTransitionSpec.INSTANCE, PopExitTransitionSpec.INSTANCE,
                    new NavGraphContent(activity, controller), $composer, 115015736, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderSettingsNav((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
