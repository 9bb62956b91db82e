/*
 * Holds the system-bar update as a zero-argument function, so PreferenceRootContent can remember
 * it and run it as a side effect after composition.
 */
package widget.dd.com.overdrop.activity;

import com.google.accompanist.systemuicontroller.SystemUiController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DarkThemeAction extends Lambda implements Function0 {
    final SystemUiController $themeState;
    final boolean $isLight;

    DarkThemeAction(SystemUiController $themeState, boolean isLight) {
        super(0);
        this.$themeState = $themeState;
        this.$isLight = isLight;
    }

    public final void updateSystemBars() {
        // Passes the transparent color together with the isLight flag that was computed from the
        // background luminance.
        ComposeInterop.setSystemBarsColor($themeState, ComposeInterop.transparent(), $isLight, false);
    }

    @Override
    public Object invoke() {
        updateSystemBars();
        return Unit.INSTANCE;
    }
}
