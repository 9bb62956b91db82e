package unnamed;

/** Base of the named values (NamedValue). */
public abstract class BaseValue {
}
