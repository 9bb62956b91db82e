package unnamed;

/** The consent state AppSettingsHolder keeps. */
public final class ConsentInfo {
}
