package unnamed;

/**
 * What a MessageInfoProvider knows about a message class.
 */
public interface MessageInfo {
}
