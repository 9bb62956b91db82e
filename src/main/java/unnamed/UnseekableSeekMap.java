/*
 * Seek map for a non-seekable stream. It reports end position -1, maps every position to time 0
 * and returns a fixed bitrate value. Duration and start position go to the superclass.
 */
package unnamed;

public final class UnseekableSeekMap extends NonSeekableMap implements PositionSeeker {
    @Override
    public final long getEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeForPosition(long position) {
        return 0;
    }

    @Override
    public final int getBitrate() {
        // the bitrate is not known
        return -2147483647;
    }

    public UnseekableSeekMap(long duration, long startPosition) {
        super(duration, startPosition);
    }
}
