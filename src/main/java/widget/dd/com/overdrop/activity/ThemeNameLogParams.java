/*
 * Builds the parameters of the "theme_set" analytics event: given the event's Bundle, it adds the
 * chosen theme's name under "theme_name".
 */
package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import widget.dd.com.overdrop.theme.themes.ThemeType;

final class ThemeNameLogParams extends Lambda implements Function1 {
    final ThemeType $theme;

    ThemeNameLogParams(ThemeType theme) {
        super(1);
        this.$theme = theme;
    }

    public final void putThemeName(Bundle bundle) {
        // The Bundle is the receiver of the logEvent block; a null one throws here before any key
        // is written.
        Intrinsics.checkNotNullParameter(bundle, "$this$logEvent");
        bundle.putString("theme_name", this.$theme.getName());
    }

    @Override
    public Object invoke(Object obj) {
        putThemeName((Bundle) obj);
        return Unit.INSTANCE;
    }
}
