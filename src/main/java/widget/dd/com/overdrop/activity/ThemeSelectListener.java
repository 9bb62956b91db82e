/*
 * A one-argument Kotlin function passed to ThemeListScreen. Each tapped ThemeType goes to
 * ThemeActivity.onThemeSelected, which either applies it or opens the upgrade screen.
 */
package widget.dd.com.overdrop.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import widget.dd.com.overdrop.theme.themes.ThemeType;

final class ThemeSelectListener extends Lambda implements Function1 {
    final ThemeActivity this$0;

    ThemeSelectListener(ThemeActivity themeActivity) {
        super(1);
        this.this$0 = themeActivity;
    }

    public final void onThemeClick(ThemeType theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        ThemeActivity.onThemeSelected(this.this$0, theme);
    }

    /**
     * The argument is cast to ThemeType, so a different type throws ClassCastException, and a null
     * fails the parameter check.
     */
    @Override
    public Object invoke(Object obj) {
        onThemeClick((ThemeType) obj);
        return Unit.INSTANCE;
    }
}
