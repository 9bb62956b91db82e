/*
 * A builder bound to the given default message, relying wholly on BuilderBase.
 */
package unnamed;

public final class ImmutableListBuilder extends BuilderBase {
    public ImmutableListBuilder(MessageBase defaultInstanceForType) {
        super(defaultInstanceForType);
    }
}
