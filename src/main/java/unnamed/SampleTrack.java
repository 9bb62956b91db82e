/*
 * Track contract indexed by sample position: count, time per index, consume into a SampleData,
 * skip and dispose.
 */
package unnamed;

/** A track of samples: how many it holds, their times, and reading, skipping and releasing them. */
public interface SampleTrack {
    int getCount();

    void consume(SampleData data);

    long timeUs(int i);

    void skip(int i, long j);

    void dispose();
}
