/*
 * Holds the colors, positions, optional stop array and tiling mode for a chart gradient, compared
 * as a value. equals checks the three colors directly, start and end through
 * PackedValues.sameValue, stops by contents and tiling by reference. hashCode folds each long to
 * an int and combines all seven fields with the usual multiply-by-31 chain.
 */
package unnamed;

import java.util.Arrays;

public final class ChartColors {
    public final long topColor;
    public final long bottomColor;
    public final long start;
    public final long end;
    public final long backgroundColor;
    /**
     * May be null. The array is kept as passed, so writing into it later changes the results of
     * equals and hashCode.
     */
    public final float[] stops;
    public final GradientTiling tiling;

    public ChartColors(long topColor, long bottomColor, long start, long end, long backgroundColor, float[] stops, GradientTiling tiling) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.start = start;
        this.end = end;
        this.backgroundColor = backgroundColor;
        this.stops = stops;
        this.tiling = tiling;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != ChartColors.class) {
            return false;
        }
        ChartColors other = (ChartColors) obj;
        if (this.topColor == other.topColor && this.bottomColor == other.bottomColor && this.backgroundColor == other.backgroundColor && PackedValues.sameValue(this.start, other.start) && PackedValues.sameValue(this.end, other.end)) {
            float[] otherStops = other.stops;
            float[] ownStops = this.stops;
            // Two null stop arrays are equal, but a null array never equals a non-null one.
            if (ownStops == null) {
                if (otherStops == null) {
                    z = true;
                } else {
                    z = false;
                }
            } else if (otherStops != null) {
                // Arrays compare by contents here, so equal contents in distinct arrays match,
                // as hashCode also uses the contents.
                z = Arrays.equals(ownStops, otherStops);
            } else {
                z = false;
            }
            if (z) {
                return this.tiling == other.tiling;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long top = this.topColor;
        long bottom = this.bottomColor;
        // Each long is folded to an int by xoring its high half into its low half. For
        // 0x0000000100000002 this is 1 xor 2 = 3, the same as Long.hashCode, because the cast
        // keeps only the low 32 bits.
        int hash = ((((int) ((top >> 32) ^ top)) * 31) + ((int) ((bottom >> 32) ^ bottom))) * 31;
        long background = this.backgroundColor;
        int hash2 = (hash + ((int) ((background >> 32) ^ background))) * 31;
        long startBits = this.start;
        int hash3 = (hash2 + ((int) ((startBits >> 32) ^ startBits))) * 31;
        long endBits = this.end;
        int stopsHash = this.stops != null ? Arrays.hashCode(this.stops) : 0;
        int hash4 = (((hash3 + ((int) ((endBits >> 32) ^ endBits))) * 31) + stopsHash) * 31;
        // tiling is dereferenced here, so a null tiling makes hashCode throw.
        return this.tiling.hashCode() + hash4;
    }
}
