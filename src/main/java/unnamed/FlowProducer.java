/*
 * Channel-backed flow whose behavior is chosen by kind. With 0, payload is a two-argument block
 * invoked with the producer scope. Otherwise collectTo treats payload as an Iterable of flows and
 * launches each one into a single shared ScopeCollector. create rebuilds a flow of the same
 * payload type with new context, capacity and overflow settings. produce builds its own channel
 * and scope only when kind is 1; every other kind uses the base implementation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class FlowProducer extends ChannelFlowBase {

    public final int kind;
    public final Object payload;

    public FlowProducer(Object payload, CoroutineContext context, int capacity,
                 BufferOverflow onBufferOverflow, int kind) {
        super(context, capacity, onBufferOverflow);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public ChannelFlowBase create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        switch (kind) {
            case 0:
                // Casting the payload picks the matching constructor. The kind argument is passed
                // explicitly so it agrees with the payload type.
                return new FlowProducer((Function2) payload, context, capacity, onBufferOverflow, 0);
            default:
                return new FlowProducer((Iterable) payload, context, capacity, onBufferOverflow, 1);
        }
    }

    @Override
    public Object collectTo(ActionScope scope, Continuation2 continuation) {
        switch (kind) {
            case 0:
                Object invoke = ((Function2) payload).invoke(scope, continuation);
                // A suspended marker is passed up unchanged so the caller suspends too. Any
                // completed result is replaced by Unit.
                return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
            default:
                ScopeCollector collector = new ScopeCollector(scope);
                for (Flow flow : (Iterable<Flow>) payload) {
                    // One launch is made per flow, all sharing the same collector. collectTo
                    // returns Unit after the loop without looking at what the launches return.
                    Launcher.launch(scope, null, null, new ReminderWorker(flow, collector, null, 17), 3);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public ProductSource produce(CoroutineContextProvider provider) {
        switch (kind) {
            case 1:
                ReminderWorker block = new ReminderWorker(this, null, 15);
                BufferOverflow overflow = BufferOverflow.SUSPEND;
                CoroutineStartMode startMode = CoroutineStartMode.DEFAULT;
                // The channel takes this flow's capacity with SUSPEND overflow. The scope built
                // from the combined context and this channel is started with the block and then
                // returned as the product source.
                ChannelState channel = AppHelpers.createChannel(capacity, 4, overflow);
                CoroutineContext context = CoroutineContexts.combine(provider, flowContext);
                ActionScope scope = new ActionScope(context, channel);
                scope.start(startMode, scope, block);
                return scope;
            default:
                return super.produce(provider);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "block[" + ((Function2) payload) + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
