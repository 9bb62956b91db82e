package widget.dd.com.overdrop.activity;

/**
 * General settings page; it passes the shared controller through so it can navigate onward.
 */
final class GeneralScreenContent extends mf.q_2 implements lf.r_2 {
    final m3.s_2 navController;

    GeneralScreenContent(m3.s_2 navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object I(Object o, Object o1, Object o2, Object o3) {
        renderGeneralScreen((r.g_2) o, (m3.g_2) o1, (h0.k_2) o2, ((Number) o3).intValue());
        return af.z_2.a;
    }

    /**
     * Checks for null and traces the same way as the other route pages before drawing the screen.
     */
    public final void renderGeneralScreen(r.g_2 $this$composable, m3.g_2 it, h0.k_2 $composer, int $changed) {
        mf.p_2.g($this$composable, "$this$composable");
        mf.p_2.g(it, "it");
        if (h0.m_2.O()) {
            h0.m_2.Z(162686591, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:89)");
        }
        settings.GeneralSettingsScreenKt.GeneralSettingsScreen(navController, $composer, 8);
        if (h0.m_2.O()) {
            h0.m_2.Y();
        }
    }
}
