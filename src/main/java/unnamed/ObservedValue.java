package unnamed;

/** A value an EqualityWatcher waits to see reported. */
public interface ObservedValue {
}
