/*
 * Java entry points to two Compose helpers, each passing the caller's composer through.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/** BackHandler and StateFlow.collectAsState, called with the caller's composer. */
public final class UiSupport {

    public static void handleBack(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        // The changed and defaults masks are forwarded unchanged to BackHandler.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        // Passes a null context with default mask 1, so collectAsState uses its default context;
        // the first State value is the flow's current value.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
