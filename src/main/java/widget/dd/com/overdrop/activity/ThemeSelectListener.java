package widget.dd.com.overdrop.activity;

import widget.dd.com.overdrop.theme.themes.ThemeType;

/**
 * Click handler for a theme entry. It forwards to the activity, so the free or pro check in
 * selectTheme applies to every click.
 */
final class ThemeSelectListener extends mf.q_2 implements lf.l_2 {
    final ThemeActivity this$0;

    ThemeSelectListener(ThemeActivity themeActivity) {
        super(1);
        this.this$0 = themeActivity;
    }

    public final void onThemeClick(ThemeType theme) {
        mf.p_2.g(theme, "theme");
        ThemeActivity.onThemeSelected(this.this$0, theme);
    }

    @Override
    public Object invoke(Object obj) {
        onThemeClick((ThemeType) obj);
        return af.z_2.a;
    }
}
