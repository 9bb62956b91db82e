package unnamed;

/** The message that BaseDelegate and SignalWrapper, builders like the others, hand to AbstractHolder. */
public abstract class DelegateOwner extends GeneratedMessageBase {
}
