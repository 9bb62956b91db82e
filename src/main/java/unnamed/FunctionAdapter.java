/*
 * Adapts one two-argument function object to three behaviours chosen by kind: rendering composable
 * content, handling the release of a pull-to-refresh gesture, and launching a coroutine job for a
 * target node with a packed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FunctionAdapter extends FunctionReferenceBase implements Function2 {

    public final int kind;

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int i) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ((ComposableContent) this.receiver).content(composer, intValue);
                return Unit.INSTANCE;
            // While a refresh is running, nothing is consumed and 0 is returned. Otherwise it
            // fires the refresh callback if the adjusted pull passes the threshold, starts the
            // opacity job, and returns the incoming float unless nothing was pulled or that float
            // is negative.
            case 1: {
                float floatValue = ((Number) obj).floatValue();
                PullRefreshController controller = (PullRefreshController) this.receiver;
                boolean refreshing = controller.isRefreshing();
                FloatStateHolder distance = controller.distancePulled;
                float consumed = 0.0f;
                if (!refreshing) {
                    if (controller.adjustedDistancePulled() > controller.threshold.getFloatValue()) {
                        ((Function0) controller.onRefreshState.getValue()).invoke();
                    }
                    CoroutineLauncher.launch(controller.scope, null, null, new OpacityUpdateJob(controller, 0.0f, null, 2), 3);
                    // This is read before the reset below. For example, a pull of 40 with an
                    // incoming 120 returns 120, while a pull of 0 or an incoming -50 returns 0.
                    consumed = distance.getFloatValue() == 0.0f || floatValue < 0.0f ? 0.0f : floatValue;
                    distance.setFloatValue(0.0f);
                }
                return Float.valueOf(consumed);
            }
            default:
                long packed = ((PackedValue) obj).value;
                TargetNode node = (TargetNode) this.receiver;
                CoroutineLauncher.launch(node.scopeHolder.getScope(), null, null, new HandlerJob(node, packed, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
