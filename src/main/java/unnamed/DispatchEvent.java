package unnamed;

/**
 * The event a FirstListener receives.
 */
public class DispatchEvent {
}
