package unnamed;

/** The single value SingletonSupplier supplies. */
public final class SuppliedValue {
}
