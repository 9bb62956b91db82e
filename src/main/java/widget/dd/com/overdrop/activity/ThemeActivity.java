/*
 * Runs the theme picker screen. onCreateContent inflates a layout whose ComposeView renders the
 * theme list, and the Compose lambda classes call the static entry points here when the user picks
 * a theme or a color mode. Picks are stored through ThemeManager and followed by
 * notifyThemeChanged. setTheme pushes each new Theme into themeState, which the Compose tree
 * observes as state and recomposes from. The activity result starts as RESULT_CANCELED and becomes
 * RESULT_OK, with the chosen ThemeType under the "TypeTheme" extra, once a theme is applied.
 */
package widget.dd.com.overdrop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;
import helpers.Edition;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.AppThemeKt;
import ui.InsetSide;
import ui.InsetsHelper;
import widget.dd.com.overdrop.free.databinding.ActivityThemeBinding;
import widget.dd.com.overdrop.theme.ColorUtils;
import widget.dd.com.overdrop.theme.themes.ColorMode;
import widget.dd.com.overdrop.theme.ThemeManager;
import widget.dd.com.overdrop.theme.themes.Theme;
import widget.dd.com.overdrop.theme.themes.ThemeType;
import utils.ActivityLauncher;
import views.ViewBackgrounds;
import widget.dd.com.overdrop.free.R;

public final class ThemeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    /**
     * Order matters: indices 0, 1 and 2 are the all, free and pro tabs, matching the indices
     * ThemeFilterListener filters on.
     */
    private static final Integer[] filterLabels = {
            Integer.valueOf(R.string.all_themes), Integer.valueOf(R.string.free), Integer.valueOf(R.string.pro)};
    private ActivityThemeBinding binding;
    /**
     * Seeded with the theme that is current when the activity is constructed. setTheme replaces
     * it, and the root composable observes it.
     */
    private final MutableLiveData<Theme> themeState =
            new MutableLiveData<>(ThemeManager.INSTANCE.getCurrentTheme());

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

    public static final MutableLiveData getThemeState(ThemeActivity activity) {
        return activity.themeState;
    }

    /**
     * Logs the mode, stores it in ThemeManager, then notifies the theme change so the screen
     * updates.
     */
    private final void applyColorMode(ColorMode colorMode) {
        Log.d("ThemeActivity", "Applied color mode " + colorMode);
        ThemeManager.INSTANCE.setColorMode(colorMode);
        notifyThemeChanged();
    }

    private final void selectTheme(ThemeType theme) {
        // Free users are sent to the upgrade screen when they pick a pro theme
        if (Edition.isFree() && (!theme.isFree() || !Edition.isFree())) {
            if (!theme.isFree() && Edition.isFree()) {
                Analytics.INSTANCE.logPremiumPrompt(Analytics.PremiumSource.Themes);
                ActivityLauncher.INSTANCE.openUpgrade(this);
                return;
            }
            return;
        }
        // The theme is saved by name and logged as "theme_set" with a theme_name parameter. It is
        // then returned to the caller as RESULT_OK with the ThemeType in the "TypeTheme" extra.
        ThemeManager.INSTANCE.setTheme(theme.getName());
        Analytics.INSTANCE.logEvent("theme_set", new ThemeNameLogParams(theme));
        Intent intent = new Intent();
        intent.putExtra("TypeTheme", theme);
        setResult(-1, intent);
        notifyThemeChanged();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        ActivityThemeBinding inflated = ActivityThemeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        ActivityThemeBinding layoutBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // Starts as RESULT_CANCELED, so closing without a pick reports no change.
        setResult(0);
        ActivityThemeBinding composeBinding = this.binding;
        if (composeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            composeBinding = null;
        }
        // Root composable: it observes themeState and wraps ThemeScreenContent in AppTheme, so
        // each new Theme value recomposes the whole screen.
        final class ThemeContent extends Lambda implements Function2 {
            ThemeContent() {
                super(2);
            }

            public final void Content(Composer composer, int changed) {
                // The change flags masked with 11 equal 2 when no input changed. If the composer
                // also allows skipping, the previous output is kept and nothing below runs.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1169687253, changed, -1,
                                "widget.dd.com.overdrop.activity.ThemeActivity.init.<anonymous> (ThemeActivity.kt:87)");
                    }
                    Theme appearance = (Theme) LiveDataAdapterKt.observeAsState(themeState, composer, 8).getValue();
                    // observeAsState can yield null before the LiveData delivers a value. In that
                    // case the ThemeManager's current theme is used.
                    AppThemeKt.AppTheme(appearance == null ? ThemeManager.INSTANCE.getCurrentTheme() : appearance,
                            (Function2) ComposableLambdaKt.composableLambda(composer, 1882084469, true, new ThemeScreenContent(ThemeActivity.this)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // Keys -1169687253 and 1882084469 identify these lambdas in the composition and match the
        // keys their Content methods pass to traceEventStart.
        composeBinding.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1169687253, true, new ThemeContent()));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setupSystemBars(true);
        ActivityThemeBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            layoutBinding = current;
        }
        ConstraintLayout constraintLayout = layoutBinding.constraintLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.constraintLayout");
        // Edge-to-edge drawing is set just above, and the root layout's bottom and top sides are
        // then handed to InsetsHelper.
        InsetsHelper.applyInsets(constraintLayout,
                new InsetSide[] {InsetSide.bottom, InsetSide.top});
    }

    /**
     * Precondition: the binding must already be set, so this must not run before onCreateContent
     * inflates it, or the check throws. Each call updates the observed themeState and repaints the
     * layout background with the theme's background color converted to ARGB.
     */
    @Override
    public void setTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        super.setTheme(theme);
        this.themeState.setValue(theme);
        ActivityThemeBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        ConstraintLayout constraintLayout = current.constraintLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.constraintLayout");
        ViewBackgrounds.setBackgroundColor(constraintLayout, ColorUtils.toArgb(theme.getBackgroundColor()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
