package unnamed;

import android.os.Build;

public abstract class MagnifierUtils {
    public static final PropertyKey magnifierPositionKey = new PropertyKey("MagnifierPositionInRoot");

    public static boolean isMagnifierSupported() {
        // The platform Magnifier widget exists from API 28 on.
        return Build.VERSION.SDK_INT >= 28;
    }
}
