/*
 * Builds a seek table from the cue points of one track in a Matroska segment. Each cue point gives
 * a time and a byte offset. Each chunk's size and duration are the gap to the next cue point, and
 * the last kept chunk runs to the segment end and to the total duration. Without cue points for
 * the track, seeking falls back to the start position.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

/** A {@link SeekMap} implementation for Matroska containers. */
public final class MatroskaSeekMap implements SeekMap {

    public final SparseArray cuePoints;
    public final long durationUs;
    public final int trackId;

    public final ChunkSeekIndex seekTable;

    public MatroskaSeekMap(
            SparseArray cuePoints, long durationUs, int trackId, long firstClusterPosition, long segmentContentSize) {
        this.cuePoints = cuePoints;
        this.durationUs = durationUs;
        this.trackId = trackId;

        List trackCuePoints = (List) cuePoints.get(trackId);
        if (trackCuePoints == null || trackCuePoints.isEmpty()) {
            seekTable = null;
            return;
        }

        int cuePointCount = trackCuePoints.size();
        int[] sizes = new int[cuePointCount];
        long[] offsets = new long[cuePointCount];
        long[] durationsUs = new long[cuePointCount];
        long[] timesUs = new long[cuePointCount];
        for (int i = 0; i < cuePointCount; i++) {
            SortableEntry cuePoint = (SortableEntry) trackCuePoints.get(i);
            timesUs[i] = cuePoint.key;
            offsets[i] = cuePoint.offset;
        }

        for (int i = 0; i < cuePointCount - 1; i++) {
            sizes[i] = (int) (offsets[i + 1] - offsets[i]);
            durationsUs[i] = timesUs[i + 1] - timesUs[i];
        }

        int lastIndex = cuePointCount - 1;
        // Walks back past cue points at or after the total duration but stops at index 0, so at
        // least one cue point is kept. Example: times 0, 2 s and 4 s with offsets 100, 500 and
        // 900, a duration of 3 s and a segment end of 1100 (first cluster position plus content
        // size). lastIndex becomes 1, its size is 600 and its duration 1 s, and the arrays are cut
        // to two entries.
        while (lastIndex > 0 && timesUs[lastIndex] >= durationUs) {
            lastIndex--;
        }

        sizes[lastIndex] =
                (int) (firstClusterPosition + segmentContentSize - offsets[lastIndex]);
        durationsUs[lastIndex] = durationUs - timesUs[lastIndex];

        // Discard trailing cue points whose timestamps exceed the total duration.
        if (lastIndex < cuePointCount - 1) {
            FlowBuilder.warn("MatroskaExtractor",
                    "Discarding trailing cue points with timestamps greater than total duration.");
            sizes = Arrays.copyOf(sizes, lastIndex + 1);
            offsets = Arrays.copyOf(offsets, lastIndex + 1);
            durationsUs = Arrays.copyOf(durationsUs, lastIndex + 1);
            timesUs = Arrays.copyOf(timesUs, lastIndex + 1);
        }

        this.seekTable = new ChunkSeekIndex(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public boolean isSeekable() {
        List trackCuePoints = (List) cuePoints.get(trackId);
        return trackCuePoints != null && !trackCuePoints.isEmpty();
    }

    @Override
    public PositionInfo getSeekPoints(long timeUs) {
        if (seekTable != null) {
            return seekTable.getSeekPoints(timeUs);
        } else {
            // With no table, both returned seek points are SeekPosition.START.
            SeekPosition offset = SeekPosition.START;
            return new PositionInfo(offset, offset);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isChunked() {
        return false;
    }
}
