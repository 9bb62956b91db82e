package unnamed;

/** The preferences a ComponentBundle carries with its provider. */
public final class ComponentPreferences {
}
