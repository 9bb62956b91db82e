/*
 * Offsets content inside the available space by a fixed bias per axis, ignoring the layout
 * direction; equality and hashing cover both biases.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements PositionAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAbsoluteAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes and the result are packed with x in the high 32 bits and y in the low 32 bits.
    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // dx and dy are the leftover space on each axis.
        int dx = (int) (space >> 32) - (int) (size >> 32);
        int dy = (int) (space & 4294967295L) - (int) (size & 4294967295L);
        float halfWidth = (float) dx / 2.0F;
        float one = (float) 1;
        // The offset is half the leftover times (1 + bias), so bias -1 gives 0, bias 0 centres and
        // bias 1 reaches the far edge; e.g. space 100, size 40 and bias 0.5 give 30 * 1.5 = 45.
        float x = (halfWidth * (this.horizontalBias + one));
        float y = ((float) dy / 2.0F * (one + this.verticalBias));
        // y is masked to 32 bits so the sign bits of a negative offset do not overwrite x in the
        // high half.
        return Math.round(y) & 4294967295L | (long) Math.round(x) << 32;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BiasAbsoluteAlignment)) return false;
        BiasAbsoluteAlignment other2 = (BiasAbsoluteAlignment) other;
        if (Float.compare(this.horizontalBias, other2.horizontalBias) != 0) return false;
        if (Float.compare(this.verticalBias, other2.verticalBias) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.horizontalBias) * 31 + Float.floatToIntBits(this.verticalBias);
    }

    @Override
    public final String toString() {
        return TextJoiner.appendAndBuild(new StringBuilder("BiasAbsoluteAlignment(horizontalBias=").append(this.horizontalBias).append(", verticalBias="), this.verticalBias, ')');
    }
}
