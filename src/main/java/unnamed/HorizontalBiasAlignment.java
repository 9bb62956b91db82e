/*
 * Places content horizontally by a bias from -1 (start) to 1 (end), flipping the sign for
 * right-to-left layouts. Equality and hashing both use the float's bit pattern.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBiasAlignment implements Alignment.Horizontal {
	public final float bias;

	public HorizontalBiasAlignment(float f) {
		this.bias = f;
	}

	@Override
	public final int align(int size, int i, LayoutDirection layoutDirection) {
		LayoutDirection ltr = LayoutDirection.Ltr;
		float f = this.bias;
		if (layoutDirection != ltr) {
			f *= -1.0f;
		}
		// Offset is half the free space scaled by 1 + bias: with size 20 and i 100, bias 0 gives
		// 40, -1 gives 0, and 1 gives 80.
		return Math.round(((i - size) / 2.0f) * (1.0f + f));
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HorizontalBiasAlignment)) {
			return false;
		}
		return Float.compare(this.bias, ((HorizontalBiasAlignment) obj).bias) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.floatToIntBits(this.bias);
	}

	@Override
	public final String toString() {
		return TextJoiner.appendAndBuild(new StringBuilder("Horizontal(bias="), this.bias, ')');
	}
}
