/*
 * Opens the settings UI. onCreate lets the window draw edge to edge, then installs a Compose tree.
 * The root lambda remembers a system UI controller and an animated NavHostController, applies the
 * configured app theme, and hands both to PreferenceRootContent. That class in turn nests the
 * bar-color effect, window insets, the settings container and the animated navigation host.
 */
package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import com.google.accompanist.navigation.animation.NavHostControllerKt;
import com.google.accompanist.systemuicontroller.SystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiControllerKt;

public final class PreferenceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and it runs before the window and content are touched.
        super.onCreate(savedInstanceState);
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        final class PreferenceContent extends Lambda implements Function2 {
            PreferenceContent() {
                super(2);
            }

            public final void renderContent(Composer $composer, int $changed) {
                // Skips the body when the flags show no change and the composer allows it. With
                // $changed 2, 2 & 11 = 2, so when skipping is on the group is jumped. With
                // $changed 3 the result is 3, so the body renders.
                if (($changed & 0xb) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1824486859, $changed, -1,
                                "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous> (PreferenceActivity.kt:55)");
                    }
                    // Both values are remembered, so recompositions reuse the same controller and
                    // back stack instead of resetting navigation.
                    SystemUiController themeState = SystemUiControllerKt.rememberSystemUiController(null, $composer, 0, 1);
                    NavHostController navController = NavHostControllerKt.rememberAnimatedNavController(new Navigator[0], $composer, 8);
                    // The theme is read from ThemeConfig each time this lambda composes. The inner
                    // content is wrapped by composableLambda under the key that
                    // PreferenceRootContent also uses for its trace.
                    theme.AppThemeKt.AppTheme(config.ThemeConfig.INSTANCE.getTheme(),
                            (Function2) ComposableLambdaKt.composableLambda($composer, 1655587733, true,
                            new PreferenceRootContent(themeState, navController, PreferenceActivity.this)), $composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                renderContent((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        PreferenceContent content = new PreferenceContent();
        int i = 5 | 1;
        // A null parent composition makes this tree the activity's root content; the key matches
        // the trace key in renderContent.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1824486859, true, content));
    }
}
