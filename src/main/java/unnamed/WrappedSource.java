package unnamed;

/**
 * Adds nothing to DelegatingSource. All behaviour comes from the superclass.
 */
public final class WrappedSource extends DelegatingSource {

    public WrappedSource(SourceStage source) {
        super(source);
    }

}
