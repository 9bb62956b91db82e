/*
 * Continuation frame for a suspended emit: invokeSuspend stores the resumed value, sets label's
 * sign bit, and re-enters flow.emit with itself.
 */
package unnamed;

public final class FloatParseState extends ContinuationBase {

    public int label;
    public Object result;

    public final TransformingCollector flow;

    public FloatParseState(TransformingCollector flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null,this);
    }
}
