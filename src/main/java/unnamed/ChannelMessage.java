package unnamed;

/** A message written to an OutputChannel. */
public final class ChannelMessage {
}
