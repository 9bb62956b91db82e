package unnamed;

import kotlin.Unit;

public final class EmptyEmitter implements Collector {
    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    @Override
    public Object emit(Object obj, Continuation2 continuation) {
        InteractionEvent interactionSource = (InteractionEvent) obj;
        return Unit.INSTANCE;
    }
}
