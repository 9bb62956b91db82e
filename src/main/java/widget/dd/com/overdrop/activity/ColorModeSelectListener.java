package widget.dd.com.overdrop.activity;

import widget.dd.com.overdrop.theme.themes.ColorMode;

/**
 * Color mode click handler. It forwards to the activity, which saves the mode and then notifies
 * that the theme changed.
 */
final class ColorModeSelectListener extends mf.q_2 implements lf.l_2 {
    final ThemeActivity this$0;

    ColorModeSelectListener(ThemeActivity themeActivity) {
        super(1);
        this.this$0 = themeActivity;
    }

    public final void onColorModeClick(ColorMode colorMode) {
        mf.p_2.g(colorMode, "colorMode");
        ThemeActivity.onColorModeSelected(this.this$0, colorMode);
    }

    @Override
    public Object invoke(Object obj) {
        onColorModeClick((ColorMode) obj);
        return af.z_2.a;
    }
}
