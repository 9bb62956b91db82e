package unnamed;

/** A protobuf-lite message; its builders (AbstractHolder's subclasses) are handed one. */
public abstract class GeneratedMessageBase {
}
