/*
 * Abstract base that stores the default message instance its subclass passes in; it stays fixed
 * for the builder's lifetime.
 */
package unnamed;

/**
 * Base of the message builders; keeps the default instance it builds from.
 */
public abstract class BuilderBase {
    public final MessageBase defaultInstance;

    public BuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
