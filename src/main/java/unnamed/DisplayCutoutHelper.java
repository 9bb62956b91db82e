/*
 * Holds one shared instance whose single method sets a window's layout parameters so content may
 * extend into the display cutout.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public final void applyCutoutMode(WindowManager.LayoutParams params) {
        // 3 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        params.layoutInDisplayCutoutMode = 3;
    }

    static {
        INSTANCE = new DisplayCutoutHelper();
    }

    public static final DisplayCutoutHelper INSTANCE;
}
