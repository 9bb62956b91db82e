package unnamed;

/**
 * What a MessageInfoProvider knows about a message class.
 */
public final class MessageInfo {
}
