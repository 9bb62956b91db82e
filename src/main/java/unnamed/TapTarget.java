/*
 * Abstract tap handler whose two public fields hold the state that DoubleTapListener reads and
 * writes between taps.
 */
package unnamed;

/** A view's tap handler: DoubleTapListener calls onTap on each release and keeps the time and recent-tap flag here. */
public abstract class TapTarget {
    public long lastTapTime;
    public boolean recentTap;

    public abstract void onTap();
}
