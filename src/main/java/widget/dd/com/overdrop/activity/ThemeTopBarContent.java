/*
 * Draws the top bar of the theme screen: TopBar with the themes title, a FinishAction that closes
 * ThemeActivity, and ThemeTabsContent as the bar's inner content. It passes the shared themes
 * state on so the tabs can filter the list shown below.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import components.TopBar;

import widget.dd.com.overdrop.theme.themes.ThemeType;
import widget.dd.com.overdrop.free.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ThemeTopBarContent extends Lambda implements Function2 {
    final ThemeActivity this$0;
    final MutableState<ThemeType[]> $themes;

    ThemeTopBarContent(ThemeActivity themeActivity, MutableState<ThemeType[]> themesState) {
        super(2);
        this.this$0 = themeActivity;
        this.$themes = themesState;
    }

    public final void Content(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-550093766, changed, -1,
                    "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeActivity.kt:102)");
        }
        // ThemeTabsContent is wrapped in a composable lambda keyed -250408843, the same key its
        // Content passes to traceEventStart.
        TopBar.show(null, StringResources_androidKt.stringResource(R.string.themes_title, composer, 0), ComposeInterop.spacedBy((float) 10),
                new FinishAction(this.this$0),
                (Function2) ComposableLambdaKt.composableLambda(composer, -250408843, true, new ThemeTabsContent(this.$themes)), composer, 24960, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
