/*
 * Seek map contract: the end position, the bitrate, and the time for a byte position.
 */
package unnamed;

/** Maps byte positions of a stream to times, with its end position and bitrate (UnseekableSeekMap knows neither). */
public interface PositionSeeker {
    long getEndPosition();

    long getTimeForPosition(long position);

    int getBitrate();
}
