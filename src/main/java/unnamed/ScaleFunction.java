/*
 * Computes a vertical scale for a graphics layer from a sheet's overscroll, anchored at the top
 * center. Overscroll is how far state.offset sits below the upper bound of state.bounds(), or zero
 * when it does not. Index 0 stretches the layer by the overscroll. Any other index applies the
 * reciprocal, so content inside a stretched layer can be drawn at its normal size.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleFunction implements Function1 {
    public final int switchIndex;
    public final SheetStateHolder holder;

    public ScaleFunction(SheetStateHolder holder, int switchIndex) {
        this.switchIndex = switchIndex;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        float scale;
        Unit result = Unit.INSTANCE;
        switch(this.switchIndex) {
            case 0: {
                int overscrolled = 0;
                LayerScope layer = (LayerScope)p0;
                OffsetState state = this.holder.state;
                float offset = state.offset.getValue();
                float max = state.bounds().getMax();
                // Example: max 300 and offset 250 give overscroll 50; an offset of 300 or more
                // gives 0.
                float overscroll = offset < max ? max - offset : 0.0f;
                if(overscroll > 0.0f) {
                    overscrolled = 1;
                }

                float identity = 1.0f;
                // With no overscroll the scale resets to 1, keeping the same top-center origin.
                if(overscrolled == 0) {
                    ((GraphicsLayerImpl)p0).setScaleY(identity);
                    ((GraphicsLayerImpl)p0).setTransformOrigin(DelayUtils.transformOrigin(0.5f, 0.0f));
                    return result;
                }

                // lower 32 bits of the packed size hold the height
                float height = Float.intBitsToFloat(((int)(((GraphicsLayerImpl)layer).size & 0xFFFFFFFFL)));
                float currentHeight = Float.intBitsToFloat(((int)(((GraphicsLayerImpl)layer).size & 0xFFFFFFFFL)));
                ((GraphicsLayerImpl)p0).setScaleY((currentHeight + overscroll) / height);
                ((GraphicsLayerImpl)p0).setTransformOrigin(DelayUtils.transformOrigin(0.5f, 0.0f));
                return result;
            }
            default: {
                LayerScope layer = (LayerScope)p0;
                OffsetState state = this.holder.state;
                float offset = state.offset.getValue();
                float max = state.bounds().getMax();
                float overscroll = offset < max ? max - offset : 0.0f;
                if(overscroll > 0.0f) {
                    // Inverse of index 0: with the same 200 and 50 this gives 1 / 1.25 = 0.8.
                    scale = 1.0f / ((Float.intBitsToFloat(((int)(((GraphicsLayerImpl)layer).size & 0xFFFFFFFFL))) + overscroll) / Float.intBitsToFloat(((int)(((GraphicsLayerImpl)layer).size & 0xFFFFFFFFL))));
                }
                else {
                    scale = 1.0f;
                }

                ((GraphicsLayerImpl)p0).setScaleY(scale);
                ((GraphicsLayerImpl)p0).setTransformOrigin(DelayUtils.transformOrigin(0.5f, 0.0f));
                return result;
            }
        }
    }
}
