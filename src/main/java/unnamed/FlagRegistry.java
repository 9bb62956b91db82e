/*
 * A stateless factory: both static fields point to one instance, and createBoolean delegates to
 * createFlag, which wraps the name and default in a new BooleanFlag.
 */
package unnamed;

/** Makes the measurement flags (ExperimentFlags, MeasurementFlags), each a name with its default. */
public final class FlagRegistry {
    public static final FlagRegistry factory = new FlagRegistry();
    public static final FlagRegistry defaultFactory = factory;

    public BooleanFlag createFlag(String name, boolean defaultValue) {
        return new BooleanFlag(name, defaultValue);
    }

    public BooleanFlag createBoolean(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }
}
