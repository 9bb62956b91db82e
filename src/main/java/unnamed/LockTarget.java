package unnamed;

/** The object whose field an EventState lock lives in. */
public abstract class LockTarget {
}
