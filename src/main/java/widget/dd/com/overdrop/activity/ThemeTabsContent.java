package widget.dd.com.overdrop.activity;

import components.TabSelector;

import h0.u0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import widget.dd.com.overdrop.theme.themes.ThemeType;

import w.c1_2;
import w.r0_2;

/**
 * Filter tabs under the top bar. Titles are resolved from getFilterLabels on each composition, so
 * the tab order always follows that array.
 */
final class ThemeTabsContent extends mf.q_2 implements lf.p_2 {
    final u0_2<ThemeType[]> $themes;

    ThemeTabsContent(u0_2<ThemeType[]> themesState) {
        super(2);
        this.$themes = themesState;
    }

    public final void Content(h0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.k()) {
            composer.I();
            return;
        }
        if (h0.m_2.O()) {
            h0.m_2.Z(-250408843, changed, -1,
                    "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeActivity.kt:109)");
        }
        Integer[] labels = ThemeActivity.getFilterLabels();
        Collection titles = new ArrayList(labels.length);
        for (Integer label : labels) {
            titles.add(r1.g_2.b(label.intValue(), composer, 0));
        }
        String[] titleArray = (String[]) titles.toArray(new String[0]);
        // The copy gives TabSelector its own array, so the list built here is never shared with
        // it.
        String[] tabTitles = Arrays.copyOf(titleArray, titleArray.length);
        t0.h_2.a_2 modifier = t0.h_2.r_3;
        float zero = 0;
        // The tabs get 15 dp of top padding and a fixed height of 30 dp.
        t0.h_2 tabsModifier = c1_2.o(r0_2.l(modifier, i2.h_2.j(zero), i2.h_2.j(15), i2.h_2.j(zero), i2.h_2.j(zero)),
                i2.h_2.j(30));
        u0_2<ThemeType[]> themeState = this.$themes;
        composer.x(1157296644);
        // The listener is remembered and rebuilt only when the themes state object changes. This
        // keeps the same handler across recompositions.
        boolean stateChanged = composer.P(themeState);
        Object listener = composer.y();
        if (stateChanged || listener == h0.k_2.a.a()) {
            listener = new ThemeFilterListener(themeState);
            composer.r(listener);
        }
        composer.O();
        // Tab 0 starts selected, which matches the full list the themes state is created with.
        TabSelector.show(tabsModifier, null, (lf.l_2) listener, tabTitles, 0, composer, 28678, 2);
        if (h0.m_2.O()) {
            h0.m_2.Y();
        }
    }

    @Override
    public Object x0(Object obj, Object obj2) {
        Content((h0.k_2) obj, ((Number) obj2).intValue());
        return af.z_2.a;
    }
}
