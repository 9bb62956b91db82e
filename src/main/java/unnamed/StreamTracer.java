/*
 * Gives every stream event callback an empty default body, so a subclass overrides only the events
 * it cares about and silently ignores the rest. The base keeps no state, so an override gains
 * nothing by calling super. It also declares the option key that marks a stream whose name
 * resolution was delayed.
 */
package unnamed;

/** Listener to stream-level events in the client. */
public abstract class StreamTracer {

  /** Key of the attribute that marks a delayed name resolution. */
  public static final OptionKey nameResolutionDelayed =
      new OptionKey("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", 3);

  public void onHeaders(Headers headers) {}

  public void onStreamEnd() {}

  public void onStreamStart() {}

  public void onAttemptHeaders(StreamInfo info, Headers outboundHeaders) {}

  public void onReady() {}

  public void onOutboundMessage(int step, long seq) {}

  public void onOutboundUncompressedSize(long seq) {}

  public void onOutboundWireSize(long seq) {}

  public void onInboundUncompressedSize(long seq) {}

  public void onInboundWireSize(long seq) {}

  public void onStatus(StreamStatus status) {}

  public void onMessageCount(int count) {}

  public void onMessageSize(int count, long minSize, long maxSize) {}

  public void onStatusReceived(int status) {}
}
