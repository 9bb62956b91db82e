package widget.dd.com.overdrop.activity;

/**
 * Registers every settings route. The route strings must match the ones the screens navigate to,
 * and no route may appear twice.
 */
final class NavGraphContent extends mf.q_2 implements lf.l_2 {
    final PreferenceActivity activity;
    final m3.s_2 navController;

    NavGraphContent(PreferenceActivity activity, m3.s_2 navController) {
        super(1);
        this.activity = activity;
        this.navController = navController;
    }

    public final void invoke(m3.q_2 $this$AnimatedNavHost) {
        mf.p_2.g($this$AnimatedNavHost, "$this$AnimatedNavHost");
        // Each registration gets its own fixed key, so the keys must stay distinct when routes are
        // added.
        f6.d_2.b($this$AnimatedNavHost, "top", null, null, null, null, null, null,
                o0.c_2.c(-588674169, true, new TopScreenContent(activity, navController)), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "units", null, null, null, null, null, null,
                o0.c_2.c(-2067200642, true, new UnitsScreenContent(navController)), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "general", null, null, null, null, null, null,
                o0.c_2.c(162686591, true, new GeneralScreenContent(navController)), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "weather_provider", null, null, null, null, null, null,
                o0.c_2.c(-1902393472, true, new WeatherProviderScreenContent(navController)), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "weather_notification", null, null, null, null, null, null,
                o0.c_2.c(327493761, true, new WeatherNotificationScreenContent(navController)), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "about", null, null, null, null, null, null,
                o0.c_2.c(-1737586302, true, new AboutScreenContent(navController)), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "debugging_menu", null, null, null, null, null, null,
                o0.c_2.c(492300931, true, new DebuggingScreenContent(navController)), 126, null);
        // This route uses shared content that needs no controller.
        f6.d_2.b($this$AnimatedNavHost, "typography_previews", null, null, null, null, null, null,
                PreferenceActivityComposables.INSTANCE.getTypographyPreviewsContent(), 126, null);
        f6.d_2.b($this$AnimatedNavHost, "app_icon", null, null, null, null, null, null,
                o0.c_2.c(657108101, true, new AppIconScreenContent(navController)), 126, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((m3.q_2) o);
        return af.z_2.a;
    }
}
