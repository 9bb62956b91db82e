package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedActionFunction extends LambdaBase implements Function1 {
    public final int switchIndex;
    public final PlaceableItem item;

    public IndexedActionFunction(PlaceableItem item, int switchIndex) {
        super(1);
        this.switchIndex = switchIndex;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope) {
        switch(this.switchIndex) {
            case 0: {
                PlaceScope.place(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                PlaceScope.placeRelative(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                PlaceScope.place(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                PlaceScope.place(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                PlaceScope.place(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                ((PlaceScope)scope).getClass();
                PlaceScope.placeRelative(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                PlaceScope.placeRelative(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
            default: {
                PlaceScope.placeWithLayer(((PlaceScope)scope), this.item, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
