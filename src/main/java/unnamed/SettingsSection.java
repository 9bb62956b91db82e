package unnamed;

/** The settings section a ComponentBundle carries with its provider. */
public final class SettingsSection {
}
