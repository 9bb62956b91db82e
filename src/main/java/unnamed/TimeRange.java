/*
 * Immutable value paired with start and end times in milliseconds; no ordering between start and
 * end is checked.
 */
package unnamed;

public final class TimeRange {
    public final RangeValue value;
    public final long startMillis;
    public final long endMillis;

    public TimeRange(RangeValue value, long startTime, long endTime) {
        this.value = value;
        this.startMillis = startTime;
        this.endMillis = endTime;
    }
}
