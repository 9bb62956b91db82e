/*
 * Queries a stream's time line: whether it is empty or live, its duration, and the PositionInfo
 * for a given position.
 */
package unnamed;

/** A stream's time line: whether it is empty or live, its duration and the position for a time (DelegatingTimeline forwards them). */
public interface Timeline {
    boolean isEmpty();

    boolean isLive();

    PositionInfo getPosition(long positionUs);

    long getDurationUs();
}
