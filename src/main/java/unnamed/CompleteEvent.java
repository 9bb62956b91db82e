package unnamed;

/**
 * The event a SecondListener receives.
 */
public class CompleteEvent {
}
