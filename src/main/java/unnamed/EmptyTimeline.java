/*
 * Timeline with no windows and no periods. Both counts are zero, every index lookup throws
 * IndexOutOfBoundsException, and a uid lookup yields -1.
 */
package unnamed;

/**
 * An empty timeline.
 */
public final class EmptyTimeline extends PlaybackTimeline {

    @Override
    public int getPeriodCount() {
        return 0;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getWindowCount() {
        return 0;
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // -1 means no period matches the uid, which is the only possible answer here.
        return -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }
}
