/*
 * An immutable pair of duration and start position, both fixed at construction, for a stream that
 * offers no seek points.
 */
package unnamed;

/** A seek map of a stream that can't be sought: only its duration and start position. */
public class NonSeekableMap {
    public final long durationUs;
    public final long startPosition;

    public NonSeekableMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
