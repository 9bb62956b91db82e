package unnamed;

/** The call a WrappedCall wraps. */
public interface CallTarget {
}
