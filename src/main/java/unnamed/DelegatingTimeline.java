/*
 * Timeline that forwards every query to a wrapped delegate.
 */
package unnamed;

public abstract class DelegatingTimeline implements Timeline {
    public final Timeline delegate;

    public DelegatingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }

    /**
     * isEmpty and isLive are final, so subclasses can change only getPosition and getDurationUs.
     */
    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final boolean isLive() {
        return this.delegate.isLive();
    }

    @Override
    public PositionInfo getPosition(long positionUs) {
        return this.delegate.getPosition(positionUs);
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }
}
