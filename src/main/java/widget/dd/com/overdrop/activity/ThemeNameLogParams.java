package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import widget.dd.com.overdrop.theme.themes.ThemeType;

/**
 * Adds the picked theme's name under "theme_name" to the bundle of the "theme_set" analytics
 * event.
 */
final class ThemeNameLogParams extends mf.q_2 implements lf.l_2 {
    final ThemeType $theme;

    ThemeNameLogParams(ThemeType theme) {
        super(1);
        this.$theme = theme;
    }

    public final void putThemeName(Bundle bundle) {
        mf.p_2.g(bundle, "$this$logEvent");
        bundle.putString("theme_name", this.$theme.getName());
    }

    @Override
    public Object invoke(Object obj) {
        putThemeName((Bundle) obj);
        return af.z_2.a;
    }
}
