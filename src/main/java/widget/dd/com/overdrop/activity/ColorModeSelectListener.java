/*
 * Adapts a one-argument Kotlin function to ThemeActivity: each picked ColorMode is forwarded to
 * ThemeActivity.onColorModeSelected, which stores it in ThemeManager and notifies the theme
 * change.
 */
package widget.dd.com.overdrop.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import widget.dd.com.overdrop.theme.themes.ColorMode;

final class ColorModeSelectListener extends Lambda implements Function1 {
    final ThemeActivity this$0;

    ColorModeSelectListener(ThemeActivity themeActivity) {
        super(1);
        this.this$0 = themeActivity;
    }

    public final void onColorModeClick(ColorMode colorMode) {
        Intrinsics.checkNotNullParameter(colorMode, "colorMode");
        ThemeActivity.onColorModeSelected(this.this$0, colorMode);
    }

    /**
     * The argument is cast to ColorMode, so any other type throws ClassCastException. A null is
     * rejected by the parameter check.
     */
    @Override
    public Object invoke(Object obj) {
        onColorModeClick((ColorMode) obj);
        return Unit.INSTANCE;
    }
}
