package unnamed;

/** The value a ValueHolder guards. */
public final class Value {
}
