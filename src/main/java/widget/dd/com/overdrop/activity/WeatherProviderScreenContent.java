package widget.dd.com.overdrop.activity;

import settings.WeatherProviderSettingsScreenKt;

/**
 * Weather provider page; it shares the controller so a selection can move back or on to another
 * page.
 */
final class WeatherProviderScreenContent extends mf.q_2 implements lf.r_2 {
    final m3.s_2 navController;

    WeatherProviderScreenContent(m3.s_2 navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object I(Object o, Object o1, Object o2, Object o3) {
        renderWeatherProviderScreen((r.g_2) o, (m3.g_2) o1, (h0.k_2) o2, ((Number) o3).intValue());
        return af.z_2.a;
    }

    /**
     * Fails fast on null arguments, then traces under this route's key only while tracing is
     * enabled.
     */
    public final void renderWeatherProviderScreen(r.g_2 $this$composable, m3.g_2 it, h0.k_2 $composer, int $changed) {
        mf.p_2.g($this$composable, "$this$composable");
        mf.p_2.g(it, "it");
        if (h0.m_2.O()) {
            h0.m_2.Z(-1902393472, $changed, -1,
                    "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferenceActivity.kt:92)");
        }
        WeatherProviderSettingsScreenKt.WeatherProviderSettingsScreen(navController, $composer, 8);
        if (h0.m_2.O()) {
            h0.m_2.Y();
        }
    }
}
