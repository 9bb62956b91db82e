package unnamed;

/** A source of the current time, handed to SessionTracker. */
public interface ClockSource {
}
