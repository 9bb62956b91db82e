package widget.dd.com.overdrop.activity;

import w.c1_2;

/**
 * Hosts the animated navigation, starting at the "top" route, with four transition specs.
 */
final class SettingsNavContent extends mf.q_2 implements lf.p_2 {
    final m3.s_2 navController;
    final PreferenceActivity activity;

    SettingsNavContent(m3.s_2 navController, PreferenceActivity activity) {
        super(2);
        this.navController = navController;
        this.activity = activity;
    }

    public final void renderSettingsNav(h0.k_2 $composer, int $changed) {
        if (($changed & 0xb) == 2 && $composer.k()) {
            $composer.I();
        } else {
            if (h0.m_2.O()) {
                h0.m_2.Z(-6032889, $changed, -1,
                        "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:68)");
            }
            // Fills the available size and paints the theme background so pages never show through
            // during slide transitions.
            t0.h_2 modifier = t.g_2.d(c1_2.l(t0.h_2.r_3, 0.0F, 1, null), theme.AppThemeDefaults.INSTANCE.getColors($composer, 6).getBackground(), null, 2, null);
            m3.s_2 controller = navController;
            // The start route "top" must match a route registered in NavGraphContent, or the host
            // has no first page.
            f6.b_2.a(controller, "top", modifier, null, null, EnterTransitionSpec.INSTANCE, ExitTransitionSpec.INSTANCE,
                    PopEnterTransitionSpec.INSTANCE, PopExitTransitionSpec.INSTANCE,
                    new NavGraphContent(activity, controller), $composer, 115015736, 24);
            if (h0.m_2.O()) {
                h0.m_2.Y();
            }
        }
    }

    @Override
    public Object x0(Object o, Object o1) {
        renderSettingsNav((h0.k_2) o, ((Number) o1).intValue());
        return af.z_2.a;
    }
}
