package unnamed;

/**
 * The message type a BuilderBase builds.
 */
public interface MessageBase {
}
