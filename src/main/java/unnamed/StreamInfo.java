package unnamed;

/**
 * What a stream attempt is about (StreamTracer.onAttemptHeaders).
 */
public class StreamInfo {
}
