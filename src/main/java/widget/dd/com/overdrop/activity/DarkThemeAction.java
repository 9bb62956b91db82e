package widget.dd.com.overdrop.activity;

import y0.f2_2;

/**
 * Sets the system bar colour and icon style from the light flag captured when it was made.
 */
final class DarkThemeAction extends mf.q_2 implements lf.a_2 {
    final j6.d_2 $themeState;
    final boolean $isLight;

    DarkThemeAction(j6.d_2 $themeState, boolean isLight) {
        super(0);
        this.$themeState = $themeState;
        this.$isLight = isLight;
    }

    public final void updateSystemBars() {
        // Icons are dark when the captured flag says the background is light.
        j6.c_2.b($themeState, f2_2.b.e(), $isLight, false, null, 8, null);
    }

    @Override
    public Object z() {
        updateSystemBars();
        return af.z_2.a;
    }
}
