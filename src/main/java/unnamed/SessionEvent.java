package unnamed;

/** An event sent through IDataService. */
public final class SessionEvent {
}
