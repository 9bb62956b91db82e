/*
 * A sample track that holds nothing: it reports zero samples and time 0, and it ignores consume,
 * skip and dispose.
 */
package unnamed;

public final class NoOpSampleStream implements SampleTrack {

    @Override
    public final int getCount() {
        return 0;
    }


    @Override
    public final void consume(SampleData data) {
    }

    @Override
    public final long timeUs(int i) {
        return 0L;
    }

    @Override
    public final void skip(int i, long j) {
    }

    @Override
    public final void dispose() {
    }
}
