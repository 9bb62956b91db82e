package unnamed;

/**
 * The headers of a stream (StreamTracer.onHeaders, onAttemptHeaders).
 */
public class Headers {
}
