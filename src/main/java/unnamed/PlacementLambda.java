/*
 * Places one measured element inside a container during layout. It takes the container size minus
 * the element size as free width and height and packs both into one long. It passes that, with the
 * current layout direction, to the host's layout block, which returns the packed offset used to
 * place the element.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlacementLambda implements Function1 {
    public final MeasureHost host;
    public final int containerWidth;
    public final PlaceableInfo placeable;
    public final int containerHeight;
    public final LayoutDirectionProvider directionProvider;

    public PlacementLambda(MeasureHost measureHost, int i, PlaceableInfo placeableInfo, int i2, LayoutDirectionProvider layoutDirectionProvider) {
        this.host = measureHost;
        this.containerWidth = i;
        this.placeable = placeableInfo;
        this.containerHeight = i2;
        this.directionProvider = layoutDirectionProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacingScope placingScope = (PlacingScope) obj;
        Function2 layoutBlock = this.host.layoutBlock;
        PlaceableInfo placeableInfo = this.placeable;
        int freeWidth = this.containerWidth - placeableInfo.width;
        // Free space is negative when the element is larger than the container. The mask below
        // keeps a negative height from spilling into the width half.
        int freeHeight = this.containerHeight - placeableInfo.height;
        // Free width in the high 32 bits, free height in the low 32 bits
        long packedSpace = (long) freeWidth << 32 | freeHeight & 0xffffffffL;
        PlacingScope.place(placingScope, placeableInfo, ((PackedOffset) layoutBlock.invoke(new OffsetValue(packedSpace), this.directionProvider.getLayoutDirection())).value);
        return Unit.INSTANCE;
    }
}
