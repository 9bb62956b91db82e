/*
 * Places one Placeable at the origin of a PlacementScope, with switchIndex choosing the placement
 * call, so one class serves several layout lambdas. Indices 0, 2, 3 and 4 use place, which keeps
 * the same position in any layout direction. Indices 1, 5 and 6 use placeRelative, which Compose
 * mirrors in right-to-left layouts. Any other index places the item with a graphics layer. Every
 * branch uses offset 0,0 and z-index 0 and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedActionFunction extends Lambda implements Function1 {
    public final int switchIndex;
    public final Placeable item;

    /**
     * switchIndex is fixed at construction, and the index-to-call mapping in invoke must match
     * what each creator passes.
     */
    public IndexedActionFunction(Placeable item, int switchIndex) {
        super(1);
        this.switchIndex = switchIndex;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope) {
        switch(this.switchIndex) {
            case 0: {
                ((Placeable.PlacementScope)scope).place(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Placeable.PlacementScope)scope).placeRelative(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Placeable.PlacementScope)scope).place(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Placeable.PlacementScope)scope).place(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Placeable.PlacementScope)scope).place(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Placeable.PlacementScope)scope).getClass();
                ((Placeable.PlacementScope)scope).placeRelative(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Placeable.PlacementScope)scope).placeRelative(this.item, 0, 0, 0f);
                return Unit.INSTANCE;
            }
            default: {
                // Compose's default layer block leaves the layer as it is.
                ((Placeable.PlacementScope)scope).placeWithLayer(this.item, 0, 0, 0f, layer -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
