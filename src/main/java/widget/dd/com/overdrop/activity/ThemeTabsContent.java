/*
 * Draws the filter tabs in the top bar. It turns ThemeActivity's label resource ids into strings
 * and shows them in a TabSelector, whose listener filters the shared themes state. The listener is
 * remembered, so it survives recompositions and is rebuilt only when a different state object
 * arrives.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import components.TabSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import widget.dd.com.overdrop.theme.themes.ThemeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ThemeTabsContent extends Lambda implements Function2 {
    final MutableState<ThemeType[]> $themes;

    ThemeTabsContent(MutableState<ThemeType[]> themesState) {
        super(2);
        this.$themes = themesState;
    }

    public final void Content(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-250408843, changed, -1,
                    "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeActivity.kt:109)");
        }
        Integer[] labels = ThemeActivity.getFilterLabels();
        // Maps each resource id in order, so the tab titles line up with the indices 0, 1 and 2
        // that ThemeFilterListener handles.
        Collection titles = new ArrayList(labels.length);
        for (Integer label : labels) {
            titles.add(StringResources_androidKt.stringResource(label.intValue(), composer, 0));
        }
        String[] titleArray = (String[]) titles.toArray(new String[0]);
        // Copies the title array at the same length before passing it to TabSelector.
        String[] tabTitles = Arrays.copyOf(titleArray, titleArray.length);
        Modifier.Companion modifier = Modifier.Companion;
        float zero = 0;
        Modifier tabsModifier = ComposeInterop.height(ComposeInterop.padding(modifier, zero, 15, zero, zero),
                30);
        MutableState<ThemeType[]> themeState = this.$themes;
        composer.startReplaceableGroup(1157296644);
        // The listener is remembered with themeState as its key. changed() is true when a
        // different state object is passed than last time. In that case, or on first composition
        // when the slot is empty, a new ThemeFilterListener is created and stored.
        boolean stateChanged = composer.changed(themeState);
        Object listener = composer.rememberedValue();
        if (stateChanged || listener == Composer.Companion.getEmpty()) {
            listener = new ThemeFilterListener(themeState);
            composer.updateRememberedValue(listener);
        }
        composer.endReplaceableGroup();
        TabSelector.show(tabsModifier, null, (Function1) listener, tabTitles, 0, composer, 28678, 2);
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
