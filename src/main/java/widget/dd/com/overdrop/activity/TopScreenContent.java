/*
 * Renders the starting "top" settings screen. Besides the shared NavHostController it holds the
 * activity, from which it builds a back action that finishes the activity. That action is
 * remembered and keyed on the activity, so recompositions hand the same function object to the
 * screen, and it is rebuilt only if the activity instance changes.
 */
package widget.dd.com.overdrop.activity;

import settings.TopSettingsScreenKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class TopScreenContent extends Lambda implements Function4 {
    final PreferenceActivity activity;
    final NavHostController navController;

    TopScreenContent(PreferenceActivity activity, NavHostController navController) {
        super(4);
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Casts each argument to its real type; the change flags arrive boxed as a Number.
        renderTopScreen((AnimatedVisibilityScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTopScreen(AnimatedVisibilityScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // A null receiver or back-stack entry throws here, before tracing starts.
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            int mask = ~5;
            ComposerKt.traceEventStart(-588674169, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:80)");
        }
        PreferenceActivity preferenceActivity = activity;
        $composer.startReplaceableGroup(1157296644);
        // Because the group is keyed on the activity, a different activity invalidates the stored
        // callback.
        boolean invalid = $composer.changed(preferenceActivity);
        Object onBack = $composer.rememberedValue();
        // Empty means the first composition; the new FinishActivityRef is stored for later reuse.
        if (invalid || onBack == Composer.Companion.getEmpty()) {
            onBack = new FinishActivityRef(preferenceActivity);
            $composer.updateRememberedValue(onBack);
        }
        $composer.endReplaceableGroup();
        // Passing the same onBack instance on each composition lets that input compare equal, so
        // the screen is not invalidated by a fresh callback.
        TopSettingsScreenKt.TopSettingsScreen((Function0) onBack, navController, $composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
