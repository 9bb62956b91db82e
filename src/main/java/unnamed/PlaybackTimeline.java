/*
 * A timeline indexed by window and period number. getIndexOfPeriod and getUidOfPeriod convert
 * between a period's index and its uid, and subclasses decide how the entries are stored.
 */
package unnamed;

/** A media time line of windows and periods, looked up by index (EmptyTimeline has none). */
public abstract class PlaybackTimeline {
    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
