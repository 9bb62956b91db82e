package unnamed;

/** Something whose changes a ChangeObserver is told of. */
public interface ChangeSource {
}
