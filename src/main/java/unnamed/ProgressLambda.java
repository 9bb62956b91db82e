/*
 * Zero-argument function over a CarouselState, with three behaviours chosen by swap. Variant 0
 * maps the offset's sign to 0 or 1, or returns null while a pending target is set. Variant 1
 * returns the offset, negated on even pages when the carousel is reversed. The remaining variant
 * reports whether the carousel has settled on its target.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressLambda extends LambdaBase implements Function0 {
    public final int swap;
    public final CarouselState this$0;

    public ProgressLambda(CarouselState carouselState, int i) {
        super(0);
        this.swap = i;
        this.this$0 = carouselState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CarouselState carouselState = this.this$0;
        switch (this.swap) {
            case 0:
                CarouselLayout layout = (CarouselLayout) carouselState.layout.getValue();
                float f = 0.0f;
                // With no layout yet, the result is 0 and pendingTarget is not consulted.
                if (layout != null) {
                    SnapshotValue pendingTarget = carouselState.pendingTarget;
                    // A negative offset gives 0 and a non-negative one gives 1: offset -0.3 yields
                    // 0.0f and offset 0.5 yields 1.0f. In either case a set pendingTarget marks a
                    // trace point and returns null instead.
                    if (((Number) carouselState.offset.getValue()).floatValue() < 0.0f) {
                        if (pendingTarget.getValue() != null) {
                            TraceHooks.mark();
                            return null;
                        }
                    } else {
                        if (pendingTarget.getValue() != null) {
                            TraceHooks.mark();
                            return null;
                        }
                        f = 1.0f;
                    }
                }
                return Float.valueOf(f);
            case 1:
                // The offset is negated only when reversed is true and the current page is even.
                // With reversed set and offset 0.25, page 2 gives -0.25 and page 3 gives 0.25.
                return (!((Boolean) carouselState.reversed.getValue()).booleanValue() || carouselState.currentPage() % 2 != 0) ? Float.valueOf(((Number) carouselState.offset.getValue()).floatValue()) : Float.valueOf(-((Number) carouselState.offset.getValue()).floatValue());
            default:
                // True only when the current page equals targetPage and targetOffset exactly
                // equals currentOffset(), compared as floats with ==.
                return Boolean.valueOf(carouselState.currentPage() == ((Number) carouselState.targetPage.getValue()).intValue() && ((Number) carouselState.targetOffset.getValue()).floatValue() == carouselState.currentOffset());
        }
    }
}
