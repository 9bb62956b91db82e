/*
 * A two-argument suspend block whose work is chosen by variant. Variant 0 writes a given
 * LocationUiState into the runner's state. Any other variant takes a list from a ResultWrapper and
 * writes a copy of it into the current state. invoke() builds a fresh instance through create(),
 * which binds the first argument to value, and then runs invokeSuspend with Unit. Neither branch
 * suspends, and each returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationStateLambda extends SuspendBlock implements Function2 {
    public Object value;
    public final int variant;
    public final ActionRunner runner;

    public LocationStateLambda(ActionRunner actionRunner, ContinuationHandle continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.runner = actionRunner;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        switch (this.variant) {
            case 0:
                LocationStateLambda locationStateLambda = new LocationStateLambda(this.runner, continuation, 0);
                locationStateLambda.value = obj;
                return locationStateLambda;
            default:
                LocationStateLambda locationStateLambda2 = new LocationStateLambda(this.runner, continuation, 1);
                // Only the wrapped field d is kept, so value may be either a list or a
                // ResultFailure.
                locationStateLambda2.value = ((ResultWrapper) obj).d;
                return locationStateLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call runs on a new instance, so value set by one invocation never leaks
                // into another.
                return ((LocationStateLambda) create((LocationUiState) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LocationStateLambda) (create(new ResultWrapper(((ResultWrapper) obj).d), (ContinuationHandle) obj2))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                LocationUiState locationUiState = (LocationUiState) this.value;
                CoroutineMarkers coroutineMarkers = CoroutineMarkers.COROUTINE_SUSPENDED;
                TextTruncator.throwOnFailure(obj);
                StateHolder stateHolder = this.runner.state;
                Object current;
                // Retries until compareAndSet succeeds against the value just read. The new state
                // does not depend on the old one, so the loop only ensures that the write lands.
                do {
                    current = stateHolder.getValue();
                } while (!stateHolder.compareAndSet(current, locationUiState));
                return Unit.INSTANCE;
            default:
                CoroutineMarkers coroutineMarkers2 = CoroutineMarkers.COROUTINE_SUSPENDED;
                TextTruncator.throwOnFailure(obj);
                ResultCompanion companion = ResultWrapper.COMPANION;
                Object result = this.value;
                // A failed result leaves the state unchanged.
                if (!(result instanceof ResultFailure)) {
                    List list = (List) result;
                    StateHolder stateHolder2 = this.runner.state;
                    LocationUiState uiState = (LocationUiState) stateHolder2.getValue();
                    // The list is copied into a new ArrayList, so later changes to the source list
                    // do not reach the stored state.
                    ArrayList arrayList = new ArrayList(list);
                    stateHolder2.updateState(null, LocationUiState.copy$default(uiState, arrayList, null, null, false, null, false, null, 126));
                }
                return Unit.INSTANCE;
        }
    }
}
