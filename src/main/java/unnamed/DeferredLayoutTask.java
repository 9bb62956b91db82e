/*
 * Captures the arguments of a hit probe so it can run later as a no-argument function. When
 * invoked, it looks up the next node of the source's kind mask, starting from startNode. It then
 * calls owner.probe on that node with the stored position, result, kind, layer flag and distance,
 * passing false last.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredLayoutTask extends ComposeLambda implements Function0 {
    public final long position;
    public final HitOwner owner;
    public final ChainNode startNode;
    public final NodeSource source;
    public final boolean inLayer;
    public final HitResult result;
    public final int kind;
    public final float distance;

    public DeferredLayoutTask(HitOwner owner, ChainNode startNode, NodeSource source, long position, HitResult result, int kind, boolean inLayer, float distance) {
        super(0);
        this.owner = owner;
        this.startNode = startNode;
        this.source = source;
        this.position = position;
        this.result = result;
        this.kind = kind;
        this.inLayer = inLayer;
        this.distance = distance;
    }

    @Override
    public final Object invoke() {
        int mask = this.source.kindMask();
        ChainNode node = DelayUtils.nextOfKind(this.startNode, mask);
        this.owner.probe(node, this.source, this.position, this.result, this.kind, this.inLayer, this.distance, false);
        return Unit.INSTANCE;
    }
}
