package unnamed;

/** The executor SessionTracker is handed. */
public interface Executor2 {
}
