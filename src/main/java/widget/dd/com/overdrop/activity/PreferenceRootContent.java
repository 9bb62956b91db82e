/*
 * Sits between the theme and the settings screens. It decides whether the theme background is
 * light, keeps the system bars in step through a remembered side effect, and wraps everything
 * below in window-inset handling. The captured nav controller and activity are passed down
 * unchanged to SettingsRootContent.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import com.google.accompanist.insets.WindowInsetsKt;
import com.google.accompanist.systemuicontroller.SystemUiController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PreferenceRootContent extends Lambda implements Function2 {
    final SystemUiController themeState;
    final NavHostController navController;
    final PreferenceActivity activity;

    PreferenceRootContent(SystemUiController themeState, NavHostController navController, PreferenceActivity activity) {
        super(2);
        this.themeState = themeState;
        this.navController = navController;
        this.activity = activity;
    }

    public final void renderPreferenceRoot(Composer $composer, int $changed) {
        // With $changed 2 and skipping on, the whole body is jumped; any other masked value
        // renders it.
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1655587733, $changed, -1,
                        "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous> (PreferenceActivity.kt:58)");
            }
            // A light background gets dark system bar icons
            boolean isLight;
            // Luminance above 0.5 counts as light, so a white background near 1.0 gives true and a
            // near-black one gives false.
            if (ComposeInterop.luminance(theme.AppThemeDefaults.INSTANCE.getColors($composer, 6).getBackground()) > 0.5F) {
                isLight = true;
            } else {
                isLight = false;
            }
            SystemUiController stateKey = themeState;
            Boolean isLightKey = isLight;
            SystemUiController state = themeState;
            // The remember group keys on both the controller and isLight. A new DarkThemeAction is
            // built only when one of them changes; otherwise the stored instance is reused.
            $composer.startReplaceableGroup(511388516);
            boolean invalid = $composer.changed(stateKey) | $composer.changed(isLightKey);
            Object action = $composer.rememberedValue();
            // The Empty value marks the first composition, when nothing has been stored yet.
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new DarkThemeAction(state, isLight);
                $composer.updateRememberedValue(action);
            }
            $composer.endReplaceableGroup();
            // SideEffect runs the action after each successful composition, so the bars change
            // only once this frame's state is committed.
            EffectsKt.SideEffect((Function0) action, $composer, 0);
            // Inset handling wraps the settings tree, and its key matches the trace key in
            // SettingsRootContent.
            WindowInsetsKt.ProvideWindowInsets(false, false, (Function2) ComposableLambdaKt.composableLambda($composer, -156893957, true, new SettingsRootContent(navController, activity)),
                    $composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderPreferenceRoot((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
