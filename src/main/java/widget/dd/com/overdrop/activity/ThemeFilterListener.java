/*
 * Reacts to a filter tab index by writing a new theme array into the shared MutableState that
 * ThemeScreenContent reads, so the list recomposes with the filtered themes.
 */
package widget.dd.com.overdrop.activity;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import widget.dd.com.overdrop.theme.ThemeManager;
import widget.dd.com.overdrop.theme.themes.ThemeType;

final class ThemeFilterListener extends Lambda implements Function1 {
    final MutableState<ThemeType[]> $themes;

    ThemeFilterListener(MutableState<ThemeType[]> themesState) {
        super(1);
        this.$themes = themesState;
    }

    // Tab 0 shows all themes, tab 1 the free ones, tab 2 the pro ones
    public final void onFilterSelected(int index) {
        if (index == 0) {
            ThemeScreenContent.updateThemes(this.$themes, ThemeManager.INSTANCE.getThemes());
            return;
        }
        if (index == 1) {
            MutableState<ThemeType[]> state = this.$themes;
            ThemeType[] allThemes = ThemeManager.INSTANCE.getThemes();
            ArrayList freeThemes = new ArrayList();
            for (ThemeType theme : allThemes) {
                if (theme.isFree()) {
                    freeThemes.add(theme);
                }
            }
            // A fresh array is built here. Arrays compare by reference, so the structural-equality
            // state treats it as a new value even when the contents match the previous list.
            ThemeScreenContent.updateThemes(state, (ThemeType[]) freeThemes.toArray(new ThemeType[0]));
            return;
        }
        if (index != 2) {
            return;
        }
        MutableState<ThemeType[]> proState = this.$themes;
        ThemeType[] allProCandidates = ThemeManager.INSTANCE.getThemes();
        ArrayList proThemes = new ArrayList();
        for (ThemeType proTheme : allProCandidates) {
            if (!proTheme.isFree()) {
                proThemes.add(proTheme);
            }
        }
        ThemeScreenContent.updateThemes(proState, (ThemeType[]) proThemes.toArray(new ThemeType[0]));
    }

    @Override
    public Object invoke(Object obj) {
        // The tab index arrives boxed as a Number and is unboxed before filtering.
        onFilterSelected(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
