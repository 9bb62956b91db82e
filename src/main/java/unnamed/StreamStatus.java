package unnamed;

/**
 * The status a stream ends with (StreamTracer.onStatus).
 */
public class StreamStatus {
}
