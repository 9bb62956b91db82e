/*
 * Continuation state for TransformingCollector.transform. On resume it saves the result, sets
 * label's sign bit and calls transform again on the stored collector with itself.
 */
package unnamed;

public final class TransformState extends Continuation {
    public int label;
    public Object result;
    public final TransformingCollector delegate;

    public TransformState(TransformingCollector transformingCollector, Continuation2 completion) {
        super(completion);
        this.delegate = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.transform(null, this);
    }
}
