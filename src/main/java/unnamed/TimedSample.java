/*
 * Pairs a sample source with a fixed start and end time. lastUpdateTime is the only mutable field
 * and stays 0 until assigned.
 */
package unnamed;

public final class TimedSample {
    public final long endTime;
    public long lastUpdateTime;
    public final SampleSource source;
    public final long startTime;

    public TimedSample(SampleSource sampleSource, long j, long j2) {
        this.source = sampleSource;
        this.startTime = j;
        this.endTime = j2;
    }
}
