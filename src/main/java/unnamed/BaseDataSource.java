/*
 * Reports transfer progress of a stream source to its registered listeners, each of which is cast
 * to a BandwidthTracker. transferStarted stores the DataSpec and opens a sample, bytesTransferred
 * adds bytes to it, and transferEnded closes the sample into a bitrate sample and clears the spec,
 * so calls must come in that order. Trackers can be shared, so each update runs while synchronized
 * on the tracker. Only sources built with network true whose spec passes the flag test change
 * tracker state.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class BaseDataSource implements StreamSource {
    /**
     * Counts the distinct listeners added; the loops run up to this count rather than calling
     * listeners.size().
     */
    public int listenerCount;
    public DataSpec dataSpec;
    public final boolean network;
    /**
     * Raw list with initial capacity 1 that holds each listener at most once.
     */
    public final ArrayList listeners;

    public BaseDataSource(boolean network) {
        this.network = network;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        // Dereferences the listener so a null argument throws NullPointerException before the list
        // is touched.
        listener.getClass();
        // A listener already in the list is ignored, so listenerCount never counts it twice.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            ++this.listenerCount;
        }

    }

    public final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        String deviceDescription = DeviceUtil.DESCRIPTION;

        for (int index = 0; index < this.listenerCount; ++index) {
            TransferListener listener = (TransferListener) this.listeners.get(index);
            boolean network = this.network;
            BandwidthTracker tracker = (BandwidthTracker) listener;
            synchronized (tracker) {
                EstimateTable estimates = BandwidthTracker.DEFAULT_ESTIMATES;
                // only network transfers whose flag bit 8 is clear are counted
                if (network && (dataSpec.flags & 8) != 8) {
                    tracker.sampleBytesTransferred += (long) bytesTransferred;
                }
            }
        }

    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        String deviceDescription = DeviceUtil.DESCRIPTION;

        for (int index = 0; index < this.listenerCount; ++index) {
            TransferListener listener = (TransferListener) this.listeners.get(index);
            boolean network = this.network;
            BandwidthTracker tracker = (BandwidthTracker) listener;
            synchronized (tracker) {
                EstimateTable estimates = BandwidthTracker.DEFAULT_ESTIMATES;
                if (network && (dataSpec.flags & 8) != 8) {
                    // transferStarted must have raised streamCount first; closing more streams
                    // than were opened fails this check.
                    Checks.checkState(tracker.streamCount > 0);
                    tracker.clock.getClass();
                    long nowMs = SystemClock.elapsedRealtime();
                    // Time since the sample started, which is either the opening of the first
                    // concurrently open stream or the end of the last closed sample.
                    int sampleElapsedTimeMs = (int) (nowMs - tracker.sampleStartTimeMs);
                    tracker.totalElapsedTimeMs += (long) sampleElapsedTimeMs;
                    long totalBytes = tracker.totalBytesTransferred;
                    long sampleBytes = tracker.sampleBytesTransferred;
                    tracker.totalBytesTransferred = totalBytes + sampleBytes;
                    // With zero elapsed milliseconds no rate is added, and the start time and
                    // sample byte count carry over to the next sample.
                    if (sampleElapsedTimeMs > 0) {
                        // bits per second of this sample, weighted by the square root of its size
                        tracker.samples.addSample(sampleBytes * 8000.0F / sampleElapsedTimeMs, (int) Math.sqrt(sampleBytes));
                        // Example: 250000 bytes in 500 ms gives 250000 * 8000 / 500 = 4000000 bits
                        // per second, with weight sqrt(250000) = 500. The estimate is published
                        // only after 2000 ms or 524288 bytes have built up in total; until then
                        // bitrateEstimate keeps its previous value.
                        if (tracker.totalElapsedTimeMs >= 2000L || tracker.totalBytesTransferred >= 524288L) {
                            tracker.bitrateEstimate = (long) tracker.samples.getEstimate();
                        }

                        tracker.reportSample(sampleElapsedTimeMs, tracker.sampleBytesTransferred, tracker.bitrateEstimate);
                        // The next sample starts now, so consecutive samples never overlap.
                        tracker.sampleStartTimeMs = nowMs;
                        tracker.sampleBytesTransferred = 0L;
                    }

                    tracker.streamCount--;
                }
            }
        }

        // Cleared after the listeners run, so a network source needs a new transferStarted before
        // its flags can be read again.
        this.dataSpec = null;
    }

    /**
     * Changes no tracker state; each listener is only dereferenced.
     */
    public final void transferInitializing() {
        for (int index = 0; index < this.listenerCount; ++index) {
            ((TransferListener) this.listeners.get(index)).getClass();
        }

    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;

        for (int index = 0; index < this.listenerCount; ++index) {
            TransferListener listener = (TransferListener) this.listeners.get(index);
            boolean network = this.network;
            BandwidthTracker tracker = (BandwidthTracker) listener;
            synchronized (tracker) {
                EstimateTable estimates = BandwidthTracker.DEFAULT_ESTIMATES;
                if (network && (dataSpec.flags & 8) != 8) {
                    // The sample clock starts only when the first of possibly several concurrent
                    // streams opens; later streams join the running sample.
                    if (tracker.streamCount == 0) {
                        tracker.clock.getClass();
                        tracker.sampleStartTimeMs = SystemClock.elapsedRealtime();
                    }

                    tracker.streamCount++;
                }
            }
        }

    }

    /**
     * Non-final default for sources without response headers, which returns an empty map.
     */
    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

}
