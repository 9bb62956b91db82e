/*
 * Acts as a measure scope by forwarding every density and unit conversion to a wrapped Density2,
 * while reporting a layout direction fixed at construction. The layout methods build a
 * LayoutResult from a width, height, alignment lines and a placement function, after clamping the
 * sizes and checking their range.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DensityLayoutScope implements MeasureScope, Density2 {

	public final Density2 density;
	public final LayoutDirection layoutDirection;

	public DensityLayoutScope(Density2 density, LayoutDirection layoutDirection) {
		this.density = density;
		this.layoutDirection = layoutDirection;
	}

	@Override
	public final long toSp(float f) {
		return density.toSp(f);
	}

	@Override
	public final float toDp(int v) {
		return density.toDp(v);
	}

	@Override
	public final float toDp(float f) {
		return density.toDp(f);
	}

	@Override
	public final float getFontScale() {
		return density.getFontScale();
	}

	@Override
	public final boolean isLookingAhead() {
		return density.isLookingAhead();
	}

	@Override
	public final float toPx(float f) {
		return density.toPx(f);
	}

	@Override
	public final float getDensity() {
		return density.getDensity();
	}

	@Override
	public final int roundToPx(long j) {
		return density.roundToPx(j);
	}

	@Override
	public final int roundToPx(float f) {
		return density.roundToPx(f);
	}

	@Override
	public final LayoutDirection getLayoutDirection() {
		return layoutDirection;
	}

	@Override
	public final long toSize(long j) {
		return density.toSize(j);
	}

	@Override
	public final float toPx(long j) {
		return density.toPx(j);
	}

	@Override
	public final long toDpSize(long j) {
		return density.toDpSize(j);
	}

	@Override
	public final float toDp(long j) {
		return density.toDp(j);
	}

	@Override
	public final MeasureResult layout(int i, int i2, Map map, Function1 function1) {
		// The shorter overload passes null for the rulers argument, so both overloads share one
		// size check.
		return layout(i, i2, map, null, function1);
	}

	@Override
	public final MeasureResult layout(int i, int i2, Map alignmentLines, Function1 rulers, Function1 function13) {
		// Negative sizes are clamped to zero before the range check, so -5 becomes 0 and is never
		// reported.
		if (i < 0) {
			i = 0;
		}
		if (i2 < 0) {
			i2 = 0;
		}
		// Each dimension has to fit into 24 bits.
		if ((i & 0xFF000000) == 0 && (0xFF000000 & i2) == 0) {
			// Any set bit in the top byte means the value is 1 << 24 or more, so 16777215 passes
			// and 16777216 fails.
			return new LayoutResult(i, i2, alignmentLines, function13);
		}
		// When the reporter returns, a result is still built from the oversized values, which were
		// not clamped down.
		ErrorReporter2.reportIllegalArgument(
				"Size(" + i + "" + i2 + ") is out of range. Each dimension must be between 0 and " + ((1 << 24) - 1) + '.');
		return new LayoutResult(i, i2, alignmentLines, function13);
	}
}
