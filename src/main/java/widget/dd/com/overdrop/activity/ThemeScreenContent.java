package widget.dd.com.overdrop.activity;

import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.z3_2;

import components.StatusBarColors;

import h0.l2_2;
import h0.p1_2;
import h0.u0_2;
import h0.y1_2;

import m1.k0_2;

import widget.dd.com.overdrop.theme.ThemeManager;
import widget.dd.com.overdrop.theme.themes.ThemeType;

import w.r0_2;

/**
 * Root content of the theme screen: a column holding the theme list with its top bar. The themes
 * state is owned here and passed down to the filter tabs.
 */
final class ThemeScreenContent extends mf.q_2 implements lf.p_2 {
    final ThemeActivity this$0;

    private static final ThemeType[] readThemes(u0_2<ThemeType[]> themesState) {
        return themesState.getValue();
    }

    /**
     * The only write path from outside; ThemeFilterListener uses it to replace the shown list.
     */
    public static final void updateThemes(u0_2<ThemeType[]> themesState, ThemeType[] themes) {
        writeThemes(themesState, themes);
    }

    private static final void writeThemes(u0_2<ThemeType[]> themesState, ThemeType[] themes) {
        themesState.setValue(themes);
    }

    ThemeScreenContent(ThemeActivity themeActivity) {
        super(2);
        this.this$0 = themeActivity;
    }

    public final void Content(h0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.k()) {
            composer.I();
            return;
        }
        if (h0.m_2.O()) {
            h0.m_2.Z(1882084469, changed, -1,
                    "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous>.<anonymous> (ThemeActivity.kt:88)");
        }
        StatusBarColors.apply(composer, 0);
        ThemeActivity activity = this.this$0;
        // Column layout node
        composer.x(-483455358);
        t0.h_2.a_2 modifier = t0.h_2.r_3;
        k0_2 measurePolicy = w.p_2.a(w.d_2.a.g(), t0.b_2.a.k(), composer, 0);
        composer.x(-1323940314);
        i2.e_2 density = composer.a(a1_2.e());
        i2.r_2 layoutDirection = composer.a(a1_2.j());
        z3_2 viewConfiguration = composer.a(a1_2.n());
        o1.f_2.a_2 nodeFactory = o1.f_2.p;
        lf.a_2<o1.f_2> factory = nodeFactory.a();
        lf.q_2<p1_2<o1.f_2>, h0.k_2, Integer, af.z_2> skippableUpdate = m1.y_2.a(modifier);
        // The layout node can only be built under the expected applier; otherwise the compose
        // runtime's error is raised.
        if (!(composer.m() instanceof h0.f_2)) {
            h0.i_2.c();
        }
        composer.C();
        // A new node is created on first insertion and reused on later passes.
        if (composer.h()) {
            composer.F(factory);
        } else {
            composer.q();
        }
        composer.E();
        h0.k_2 updater = l2_2.a(composer);
        l2_2.b(updater, measurePolicy, nodeFactory.d());
        l2_2.b(updater, density, nodeFactory.b());
        l2_2.b(updater, layoutDirection, nodeFactory.c());
        l2_2.b(updater, viewConfiguration, nodeFactory.f());
        composer.e();
        skippableUpdate.j0(p1_2.a(p1_2.b(composer)), composer, 0);
        composer.x(2058660585);
        composer.x(-1163856341);
        w.s_2 columnScope = w.s_2.a;
        // The shown theme list is remembered across recompositions
        composer.x(-492369756);
        Object remembered = composer.y();
        if (remembered == h0.k_2.a.a()) {
            // Created once with the full theme list, so the list starts unfiltered. Filter changes
            // are kept until this content leaves composition.
            remembered = y1_2.h(ThemeManager.INSTANCE.getThemes(), null, 2, null);
            composer.r(remembered);
        }
        composer.O();
        u0_2 themesState = (u0_2) remembered;
        ThemeType[] themes = readThemes(themesState);
        ThemeListScreen.show(themes, new ThemeSelectListener(activity), new ColorModeSelectListener(activity),
                r0_2.d(i2.h_2.j((float) 20), i2.h_2.j((float) 0), i2.h_2.j((float) 20), i2.h_2.j((float) 10)),
                o0.c_2.b(composer, -550093766, true, new ThemeTopBarContent(activity, themesState)), composer, 27656, 0);
        // These calls close the groups opened above in reverse order. Each start must have a
        // matching end, or the composer's group tracking breaks.
        composer.O();
        composer.O();
        composer.s();
        composer.O();
        composer.O();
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
