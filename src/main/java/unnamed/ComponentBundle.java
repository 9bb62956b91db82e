/*
 * Groups a component's provider, preferences and settings section into one object whose final
 * fields are set once in the constructor.
 */
package unnamed;

public final class ComponentBundle {
    public final ComponentProvider provider;
    public final ComponentPreferences preferences;
    public final SettingsSection settings;

    public ComponentBundle(ComponentProvider provider, ComponentPreferences preferences, SettingsSection settings) {
        this.provider = provider;
        this.preferences = preferences;
        this.settings = settings;
    }
}
