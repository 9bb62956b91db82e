package unnamed;

/**
 * Base of TimeoutSink.
 */
public class SinkBase {
}
