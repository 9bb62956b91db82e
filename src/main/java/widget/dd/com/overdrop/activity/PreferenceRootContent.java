package widget.dd.com.overdrop.activity;

import y0.h2_2;

final class PreferenceRootContent extends mf.q_2 implements lf.p_2 {
    final j6.d_2 themeState;
    final m3.s_2 navController;
    final PreferenceActivity activity;

    PreferenceRootContent(j6.d_2 themeState, m3.s_2 navController, PreferenceActivity activity) {
        super(2);
        this.themeState = themeState;
        this.navController = navController;
        this.activity = activity;
    }

    /**
     * Decides whether the background reads as light, then pushes that to the system bars once per
     * change.
     */
    public final void renderPreferenceRoot(h0.k_2 $composer, int $changed) {
        if (($changed & 0xb) == 2 && $composer.k()) {
            $composer.I();
        } else {
            if (h0.m_2.O()) {
                h0.m_2.Z(1655587733, $changed, -1,
                        "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous>.<anonymous> (PreferenceActivity.kt:58)");
            }
            // A light background gets dark system bar icons
            boolean isLight;
            // A luminance above 0.5 counts as light: white gives 1.0 and gets dark icons, black
            // gives 0.0 and gets light ones.
            if (h2_2.i(theme.AppThemeDefaults.INSTANCE.getColors($composer, 6).getBackground()) > 0.5F) {
                isLight = true;
            } else {
                isLight = false;
            }
            j6.d_2 stateKey = themeState;
            Boolean isLightKey = isLight;
            j6.d_2 state = themeState;
            $composer.x(511388516);
            // Both inputs are checked with a non-short-circuit or, so each one is recorded every
            // pass and a change in either rebuilds the action.
            boolean invalid = $composer.P(stateKey) | $composer.P(isLightKey);
            Object action = $composer.y();
            // The cached action is reused unless an input changed or the slot is still empty on
            // first composition.
            if (invalid || action == h0.k_2.a.a()) {
                action = new DarkThemeAction(state, isLight);
                $composer.r(action);
            }
            $composer.O();
            // The action runs as a side effect after composition, not while the tree is being
            // built.
            h0.d0_2.h((lf.a_2) action, $composer, 0);
            e6.q_2.a(false, false, (lf.p_2) o0.c_2.b($composer, -156893957, true, new SettingsRootContent(navController, activity)),
                    $composer, 384, 3);
            if (h0.m_2.O()) {
                h0.m_2.Y();
            }
        }
    }

    @Override
    public Object x0(Object o, Object o1) {
        renderPreferenceRoot((h0.k_2) o, ((Number) o1).intValue());
        return af.z_2.a;
    }
}
