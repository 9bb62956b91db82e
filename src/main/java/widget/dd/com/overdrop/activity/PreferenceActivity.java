package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import androidx.core.view.WindowCompat;

/**
 * Settings screen whose whole UI is a single composable tree; the window is set edge to edge
 * before the content is installed.
 */
public final class PreferenceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        final class PreferenceContent extends mf.q_2 implements lf.p_2 {
            PreferenceContent() {
                super(2);
            }

            public final void renderContent(h0.k_2 $composer, int $changed) {
                // When only the low flag bits say nothing changed and the composer can skip, the
                // whole body is skipped and the last output is reused.
                if (($changed & 0xb) == 2 && $composer.k()) {
                    $composer.I();
                } else {
                    if (h0.m_2.O()) {
                        h0.m_2.Z(1824486859, $changed, -1,
                                "widget.dd.com.overdrop.activity.PreferenceActivity.onCreate.<anonymous> (PreferenceActivity.kt:55)");
                    }
                    // Theme state is read before the nav controller, so both exist before the
                    // theme wrapper and its children need them.
                    j6.d_2 themeState = j6.e_2.e(null, $composer, 0, 1);
                    m3.s_2 navController = f6.e_2.a(new m3.z_2[0], $composer, 8);
                    theme.AppThemeKt.AppTheme(config.ThemeConfig.INSTANCE.getTheme(),
                            (lf.p_2) o0.c_2.b($composer, 1655587733, true,
                            new PreferenceRootContent(themeState, navController, PreferenceActivity.this)), $composer, 48);
                    if (h0.m_2.O()) {
                        h0.m_2.Y();
                    }
                }
            }

            @Override
            public Object x0(Object o, Object o1) {
                renderContent((h0.k_2) o, ((Number) o1).intValue());
                return af.z_2.a;
            }
        }
        // The activity instance is captured so nested content can call finish on it later.
        PreferenceContent content = new PreferenceContent();
        int i = 5 | 1;
        // The key given here matches the trace key above; changing one without the other makes the
        // traces disagree with the group.
        d.e_2.b(this, null, o0.c_2.c(1824486859, true, content), 1, null);
    }
}
