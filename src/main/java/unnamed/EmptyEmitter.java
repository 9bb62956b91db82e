/*
 * Shared FlowCollector that accepts interaction values and discards them, returning Unit at once
 * without suspending.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyEmitter implements FlowCollector {
    public static final EmptyEmitter INSTANCE = new EmptyEmitter();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // A value that is not an Interaction fails this cast with ClassCastException.
        Interaction interactionSource = (Interaction) obj;
        return Unit.INSTANCE;
    }
}
