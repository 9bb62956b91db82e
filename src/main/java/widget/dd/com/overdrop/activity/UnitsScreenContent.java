package widget.dd.com.overdrop.activity;

import settings.UnitsSettingsScreenKt;

/**
 * Units page. It has no skip check, so it recomposes every time its parent asks it to.
 */
final class UnitsScreenContent extends mf.q_2 implements lf.r_2 {
    final m3.s_2 navController;

    UnitsScreenContent(m3.s_2 navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object I(Object o, Object o1, Object o2, Object o3) {
        renderUnitsScreen((r.g_2) o, (m3.g_2) o1, (h0.k_2) o2, ((Number) o3).intValue());
        return af.z_2.a;
    }

    /**
     * Both arguments are checked for null first, and the trace runs only when tracing is enabled.
     */
    public final void renderUnitsScreen(r.g_2 $this$composable, m3.g_2 it, h0.k_2 $composer, int $changed) {
        mf.p_2.g($this$composable, "$this$composable");
        mf.p_2.g(it, "it");
        if (h0.m_2.O()) {
            h0.m_2.Z(-2067200642, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:86)");
        }
        UnitsSettingsScreenKt.UnitsSettingsScreen(navController, $composer, 8);
        if (h0.m_2.O()) {
            h0.m_2.Y();
        }
    }
}
