package widget.dd.com.overdrop.activity;

import settings.SettingsContainerKt;

/**
 * Wraps the navigation host in the settings container.
 */
final class SettingsRootContent extends mf.q_2 implements lf.p_2 {
    final m3.s_2 navController;
    final PreferenceActivity activity;

    SettingsRootContent(m3.s_2 navController, PreferenceActivity activity) {
        super(2);
        this.navController = navController;
        this.activity = activity;
    }

    /**
     * Same skip rule as the other content blocks: nothing is emitted when the composer reports no
     * change.
     */
    public final void renderSettingsRoot(h0.k_2 $composer, int $changed) {
        if (($changed & 0xb) == 2 && $composer.k()) {
            $composer.I();
        } else {
            if (h0.m_2.O()) {
                h0.m_2.Z(-156893957, $changed, -1,
                        "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:67)");
            }
            SettingsContainerKt.SettingsContainer((lf.p_2) o0.c_2.b($composer, -6032889, true, new SettingsNavContent(navController, activity)), $composer, 6);
            if (h0.m_2.O()) {
                h0.m_2.Y();
            }
        }
    }

    @Override
    public Object x0(Object o, Object o1) {
        renderSettingsRoot((h0.k_2) o, ((Number) o1).intValue());
        return af.z_2.a;
    }
}
