/*
 * Immutable record of a sample's time, value and duration, all fixed by the constructor.
 */
package unnamed;

/** A raw sample: its time, value and duration, copied into a SensorSample. */
public final class SampleData {
    public final long timeNanos;
    public final float value;
    public final long durationNanos;

    public SampleData(long timeNanos, float value, long durationNanos) {
        this.timeNanos = timeNanos;
        this.value = value;
        this.durationNanos = durationNanos;
    }
}
