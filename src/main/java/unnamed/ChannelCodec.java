package unnamed;

/** What an OutputChannel wraps its output in. */
public interface ChannelCodec {
}
