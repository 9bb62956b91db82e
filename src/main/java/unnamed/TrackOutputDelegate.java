/*
 * Routes track output to a sample queue until discarding begins, then sends sample calls to a
 * discarding output instead. A shared AtomicReference holds the state, which starts at
 * PASS_THROUGH. sampleMetadata moves it to DISCARDING when it finds
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA. Every sample call picks its target through activeOutput,
 * format always reaches the queue, and setDuration does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TrackOutputDelegate implements TrackOutput {
    /**
     * delegate and passthroughOutput hold the same queue: format uses delegate, and sample routing
     * uses passthroughOutput.
     */
    public final SampleOutputQueue delegate;
    public final SampleOutputQueue passthroughOutput;
    public final DiscardingTrackOutput discardingOutput;
    public final AtomicReference discardState;

    public TrackOutputDelegate(SampleOutputQueue queue) {
        this.delegate = queue;
        passthroughOutput = queue;
        discardingOutput = new DiscardingTrackOutput();
        discardState = new AtomicReference<>(DiscardState.PASS_THROUGH);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoInfo cryptoData) {
        // Forwards the metadata before checking the state, so the sample whose metadata triggers
        // the switch still reaches the queue. The queue then gets setDiscard(false), and only
        // later calls go to the discarding output.
        activeOutput().sampleMetadata(timeUs, flags, size, offset, cryptoData);
        AtomicReference discardState = this.discardState;
        if (discardState.get() == DiscardState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            passthroughOutput.setDiscard(false);
            discardState.set(DiscardState.DISCARDING);
        }
    }

    @Override
    public final void sampleDataPart(ParsableBytes data, int length, int part) {
        activeOutput().sampleDataPart(data, length, part);
    }

    @Override
    public final int sampleDataFrom(DataReaderInput input, int length, boolean allowEndOfInput) {
        return activeOutput().sampleDataFrom(input, length, allowEndOfInput);
    }

    @Override
    public final void setDuration(long durationUs) {}

    @Override
    public final void sampleData(int length, ParsableBytes data) {
        activeOutput().sampleData(length, data);
    }

    @Override
    public final int readSampleData(DataReaderInput input, int length, boolean allowEndOfInput) {
        return activeOutput().readSampleData(input, length, allowEndOfInput);
    }

    @Override
    public final void format(TrackFormat format) {
        delegate.format(format);
    }

    // Once discarding has started, samples go to the discarding output instead of the queue.
    public final TrackOutput activeOutput() {
        if (discardState.get() == DiscardState.DISCARDING) {
            return discardingOutput;
        }
        return passthroughOutput;
    }
}
