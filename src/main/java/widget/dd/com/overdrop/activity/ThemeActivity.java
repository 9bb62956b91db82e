package widget.dd.com.overdrop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;

import analytics.Analytics;
import composetheme.AppTheme;
import databinding.ActivityThemeBinding;
import insets.InsetsPadding;
import insets.Side;
import widget.dd.com.overdrop.theme.ColorUtils;
import widget.dd.com.overdrop.theme.themes.ColorMode;
import widget.dd.com.overdrop.theme.ThemeManager;
import widget.dd.com.overdrop.theme.themes.Theme;
import widget.dd.com.overdrop.theme.themes.ThemeType;
import utils.ActivityLauncher;
import utils.PremiumStatus;
import views.ViewBackgrounds;
import widget.dd.com.overdrop.free.R;

/**
 * Theme picker screen: it shows the theme list with free and pro filter tabs and a color mode
 * choice, and reports the chosen theme to the caller.
 */
public final class ThemeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    /**
     * The order here gives the tab indexes that ThemeFilterListener reads: 0 for all, 1 for free,
     * 2 for pro.
     */
    private static final Integer[] filterLabels = {
            Integer.valueOf(R.string.all_themes), Integer.valueOf(R.string.free), Integer.valueOf(R.string.pro)};
    private ActivityThemeBinding binding;
    /**
     * Observable holder for the current appearance; the compose content reads it and falls back to
     * the theme manager value while it is null.
     */
    private final androidx.lifecycle.x_2<Theme> themeState =
            new androidx.lifecycle.x_2<>(ThemeManager.INSTANCE.getCurrentTheme());

    // Entry points for the compose lambda classes of this screen
    public static final void onColorModeSelected(ThemeActivity activity, ColorMode colorMode) {
        activity.applyColorMode(colorMode);
    }

    public static final void onThemeSelected(ThemeActivity activity, ThemeType theme) {
        activity.selectTheme(theme);
    }

    public static final Integer[] getFilterLabels() {
        return filterLabels;
    }

    public static final androidx.lifecycle.x_2 getThemeState(ThemeActivity activity) {
        return activity.themeState;
    }

    private final void applyColorMode(ColorMode colorMode) {
        Log.d("ThemeActivity", "Applied color mode " + colorMode);
        ThemeManager.INSTANCE.setColorMode(colorMode);
        notifyThemeChanged();
    }

    /**
     * A pro theme picked by a free user opens the upgrade screen and leaves the current theme, the
     * result and the list unchanged. Otherwise the theme is saved, logged, and returned under the
     * extra "TypeTheme".
     */
    private final void selectTheme(ThemeType theme) {
        // Free users are sent to the upgrade screen when they pick a pro theme
        if (PremiumStatus.isFreeUser() && (!theme.isFree() || !PremiumStatus.isFreeUser())) {
            if (!theme.isFree() && PremiumStatus.isFreeUser()) {
                Analytics.INSTANCE.logPremiumPrompt(Analytics.PremiumSource.Themes);
                ActivityLauncher.INSTANCE.openUpgrade(this);
                return;
            }
            return;
        }
        ThemeManager.INSTANCE.setTheme(theme.getName());
        Analytics.INSTANCE.logEvent("theme_set", new ThemeNameLogParams(theme));
        Intent intent = new Intent();
        intent.putExtra("TypeTheme", theme);
        // Result -1 carries the chosen theme, so it replaces the initial 0 only once a theme was
        // actually applied.
        setResult(-1, intent);
        notifyThemeChanged();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        ActivityThemeBinding inflated = ActivityThemeBinding.inflate(getLayoutInflater());
        mf.p_2.f(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        ActivityThemeBinding layoutBinding = null;
        if (inflated == null) {
            mf.p_2.x("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        setResult(0);
        ActivityThemeBinding composeBinding = this.binding;
        if (composeBinding == null) {
            mf.p_2.x("binding");
            composeBinding = null;
        }
        final class ThemeContent extends mf.q_2 implements lf.p_2 {
            ThemeContent() {
                super(2);
            }

            public final void Content(h0.k_2 composer, int changed) {
                // Skips the body when the composer reports nothing to redo.
                if ((changed & 11) == 2 && composer.k()) {
                    composer.I();
                } else {
                    if (h0.m_2.O()) {
                        h0.m_2.Z(-1169687253, changed, -1,
                                "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous> (ThemeActivity.kt:87)");
                    }
                    Theme appearance = (Theme) p0.b_2.a(themeState, composer, 8).getValue();
                    AppTheme.apply(appearance == null ? ThemeManager.INSTANCE.getCurrentTheme() : appearance,
                            o0.c_2.b(composer, 1882084469, true, new ThemeScreenContent(ThemeActivity.this)), composer, 48);
                    if (h0.m_2.O()) {
                        h0.m_2.Y();
                    }
                }
            }

            @Override
            public Object x0(Object o, Object o1) {
                Content((h0.k_2) o, ((Number) o1).intValue());
                return af.z_2.a;
            }
        }
        composeBinding.composeView.setContent(o0.c_2.c(-1169687253, true, new ThemeContent()));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setupSystemBars(true);
        ActivityThemeBinding current = this.binding;
        if (current == null) {
            mf.p_2.x("binding");
        } else {
            layoutBinding = current;
        }
        ConstraintLayout constraintLayout = layoutBinding.constraintLayout;
        mf.p_2.f(constraintLayout, "binding.constraintLayout");
        // Top and bottom insets are applied as padding, which keeps the content clear of the
        // system bars that edge to edge drawing leaves it under.
        InsetsPadding.applyInsets(constraintLayout,
                new Side[] {Side.bottom, Side.top}, null, 2, null);
    }

    /**
     * This pushes the new theme into the compose state so the screen recomposes, and repaints the
     * root background, which compose does not draw.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        mf.p_2.g(theme, "theme");
        super.onThemeChanged(theme);
        this.themeState.l(theme);
        ActivityThemeBinding current = this.binding;
        if (current == null) {
            mf.p_2.x("binding");
            current = null;
        }
        ConstraintLayout constraintLayout = current.constraintLayout;
        mf.p_2.f(constraintLayout, "binding.constraintLayout");
        ViewBackgrounds.setBackgroundColor(constraintLayout, ColorUtils.toArgb(theme.getBackgroundColor()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(mf.h_2 marker) {
            this();
        }
    }
}
