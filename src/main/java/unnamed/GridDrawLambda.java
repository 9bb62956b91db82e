/*
 * Draws count marks with tf1.s in the given color value, one per column step along x, each at half
 * the draw area's height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridDrawLambda implements Function1
{
    public final int columns;
    public final int count;
    public final long offset;
    
    public GridDrawLambda(final int columns, final int count, final long offset) {
        this.columns = columns;
        this.count = count;
        this.offset = offset;
    }
    
    @Override
    public final Object invoke(final Object receiver) {
        final lv1 drawScope = (lv1)receiver;
        drawScope.getClass();
        // step is the float in the high 32 bits of f() divided by columns. For example, 300 and 3
        // columns give x = 0, 100, 200 for count 3. Zero columns yields an infinite or NaN step.
        final float step = Float.intBitsToFloat((int)(drawScope.f() >> 32)) / this.columns;
        final int count = this.count;
        for (int i = 0; i < count; ++i) {
            // centerY is unpacked again from the low 32 bits on each iteration.
            final float centerY = Float.intBitsToFloat((int)(drawScope.f() & 0xFFFFFFFFL)) / 2.0f;
            // x in the high 32 bits, y in the low 32 bits
            tf1.s(drawScope, this.offset, 0.0f, (long)Float.floatToRawIntBits(i * step) << 32 | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL), null, 122);
        }
        return Unit.INSTANCE;
    }
}
