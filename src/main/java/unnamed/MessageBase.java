package unnamed;

/**
 * Base of the messages a BuilderBase builds.
 */
public abstract class MessageBase {
}
