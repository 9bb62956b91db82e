package unnamed;

/** A period of a PlaybackTimeline, filled in by getPeriod. */
public class TimelinePeriod {
}
