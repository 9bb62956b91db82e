/*
 * An immutable pair of a flag name and an untyped default value.
 */
package unnamed;

/**
 * A named configuration flag with the value it has unless the configuration overrides it (SafeBrowsingFlags).
 */
public final class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Boxes the boolean default into a Boolean, so readers must cast defaultValue back before
     * using it.
     */
    public static ConfigFlag booleanFlag(String name, boolean defaultValue) {
        return new ConfigFlag(name, defaultValue);
    }
}
