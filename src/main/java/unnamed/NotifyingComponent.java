package unnamed;

/** A component whose listener ListenerNotifier tells of new values. */
public abstract class NotifyingComponent {
}
