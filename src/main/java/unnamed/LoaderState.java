package unnamed;

/** The loader state AppSettingsHolder keeps. */
public final class LoaderState {
}
