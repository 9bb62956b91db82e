/*
 * Holds a slide-offset function and the finite animation spec that drives it, with value equality
 * over both fields.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.functions.Function1;

public final class SlideData {
    public final Function1 slideOffset;
    public final FiniteAnimationSpec animationSpec;

    public SlideData(Function1 slideOffset, FiniteAnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SlideData)) {
            return false;
        }

        // Both fields are dereferenced without a check, so a null field throws
        // NullPointerException in equals and hashCode.
        if(!this.slideOffset.equals(((SlideData)other).slideOffset)) {
            return false;
        }

        return this.animationSpec.equals(((SlideData)other).animationSpec);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as slideOffset's hash times 31 plus animationSpec's hash, over
        // the same fields equals compares.
        return this.animationSpec.hashCode() + this.slideOffset.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}
