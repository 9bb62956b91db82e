/*
 * Bundles a ConfigState with two boolean flags; all three fields are final and are set once in the
 * constructor.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigState state;
    public final boolean enabled;
    public final boolean active;

    public ConfigHolder(ConfigState configState, boolean enabled, boolean active) {
        this.state = configState;
        this.enabled = enabled;
        this.active = active;
    }
}
