package widget.dd.com.overdrop.activity;

import components.TopBar;

import h0.u0_2;

import widget.dd.com.overdrop.theme.themes.ThemeType;
import widget.dd.com.overdrop.free.R;

/**
 * Top bar with the title, a back action that finishes the activity, and the filter tabs placed
 * below it. The tabs and the list share one themes state.
 */
final class ThemeTopBarContent extends mf.q_2 implements lf.p_2 {
    final ThemeActivity this$0;
    final u0_2<ThemeType[]> $themes;

    ThemeTopBarContent(ThemeActivity themeActivity, u0_2<ThemeType[]> themesState) {
        super(2);
        this.this$0 = themeActivity;
        this.$themes = themesState;
    }

    public final void Content(h0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.k()) {
            composer.I();
            return;
        }
        if (h0.m_2.O()) {
            h0.m_2.Z(-550093766, changed, -1,
                    "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeActivity.kt:102)");
        }
        TopBar.show(null, r1.g_2.b(R.string.themes_title, composer, 0), w.d_2.a.n(i2.h_2.j((float) 10)),
                new FinishAction(this.this$0),
                o0.c_2.b(composer, -250408843, true, new ThemeTabsContent(this.$themes)), composer, 24960, 1);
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
