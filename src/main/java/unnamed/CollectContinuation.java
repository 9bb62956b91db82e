/*
 * Resumption state for a suspended collect call. Its fields keep the call's locals across
 * suspension, and invokeSuspend re-enters flow.collect with this object.
 */
package unnamed;

public final class CollectContinuation extends Continuation {
    public Object result;
    public final CollectingFlow flow;
    public int label;
    public Collector currentFlow;
    public CollectorState currentCollector;
    public int collectorIndex;

    public CollectContinuation(CollectingFlow collectFlow, Continuation2 $completion) {
        super($completion);
        flow = collectFlow;
    }

    @Override public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that label keeps its resume point in the lower bits while also
        // marking this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
