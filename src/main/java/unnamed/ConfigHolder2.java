/*
 * Holds one ResourceConfig, set once at construction and never reassigned.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ResourceConfig config;

    public ConfigHolder2(ResourceConfig config) {
        this.config = config;
    }
}
