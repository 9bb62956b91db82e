/*
 * Sink type adding nothing to SinkBase; all behavior is inherited.
 */
package unnamed;

public final class TimeoutSink extends SinkBase {
}
