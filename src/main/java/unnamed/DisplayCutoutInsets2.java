/*
 * Adds display-cutout handling on top of the stable-insets implementation by reading the cutout
 * from the wrapped platform WindowInsets. Consuming insets returns a new holder in which the
 * cutout is consumed. Equality compares the platform insets, the root view's visible insets and
 * the system UI visibility. Hashing uses the platform insets alone, so objects that are equal
 * always hash alike.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets2 extends StableInsetsImpl {

    public DisplayCutoutInsets2(InsetsHolder host, WindowInsets insets) {
        super(host, insets);
    }

    public DisplayCutoutInsets2(InsetsHolder host, DisplayCutoutInsets2 other) {
        super(host, other);
    }

    @Override
    public InsetsHolder consumeStableInsets() {
        // The consumed platform insets are wrapped with a null host in a new InsetsHolder, and
        // this object is left unchanged.
        return InsetsHolder.wrap(CutoutHelper.consumeCutout(this.platformInsets), null);
    }

    @Override
    public CutoutInfo getDisplayCutout() {
        DisplayCutout displayCutout = CutoutHelper.getCutout(this.platformInsets);
        // When the platform reports no cutout, null is returned and no empty CutoutInfo is
        // created.
        return displayCutout == null ? null : new CutoutInfo(displayCutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayCutoutInsets2)) return false;
        BaseInsetsImpl that = (DisplayCutoutInsets2) o;
        return Objects.equals(this.platformInsets, that.platformInsets)
                && Objects.equals(this.rootViewVisibleInsets, that.rootViewVisibleInsets)
                && BaseInsetsImpl.visibilityEquals(this.systemUiVisibility, that.systemUiVisibility);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
