package widget.dd.com.overdrop.activity;

import settings.TopSettingsScreenKt;

/**
 * Top settings page; its back action closes the whole activity instead of popping the back stack.
 */
final class TopScreenContent extends mf.q_2 implements lf.r_2 {
    final PreferenceActivity activity;
    final m3.s_2 navController;

    TopScreenContent(PreferenceActivity activity, m3.s_2 navController) {
        super(4);
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public Object I(Object o, Object o1, Object o2, Object o3) {
        renderTopScreen((r.g_2) o, (m3.g_2) o1, (h0.k_2) o2, ((Number) o3).intValue());
        return af.z_2.a;
    }

    public final void renderTopScreen(r.g_2 $this$composable, m3.g_2 it, h0.k_2 $composer, int $changed) {
        mf.p_2.g($this$composable, "$this$composable");
        mf.p_2.g(it, "it");
        if (h0.m_2.O()) {
            int mask = ~5;
            h0.m_2.Z(-588674169, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:80)");
        }
        PreferenceActivity preferenceActivity = activity;
        // The finish reference is remembered per activity, so recomposition does not hand the
        // screen a new lambda each time.
        $composer.x(1157296644);
        boolean invalid = $composer.P(preferenceActivity);
        Object onBack = $composer.y();
        // A new reference is built only for a different activity or on first composition.
        if (invalid || onBack == h0.k_2.a.a()) {
            onBack = new FinishActivityRef(preferenceActivity);
            $composer.r(onBack);
        }
        $composer.O();
        TopSettingsScreenKt.TopSettingsScreen((lf.a_2) onBack, navController, $composer, 64);
        if (h0.m_2.O()) {
            h0.m_2.Y();
        }
    }
}
