package unnamed;

import android.os.Build;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class MagnifierUtils {
    // the merge policy is the one androidx gives by default: the parent's value
    public static final SemanticsPropertyKey magnifierPositionKey = new SemanticsPropertyKey("MagnifierPositionInRoot", (parent, child) -> parent);

    public static boolean isMagnifierSupported() {
        // The platform Magnifier widget exists from API 28 on.
        return Build.VERSION.SDK_INT >= 28;
    }
}
