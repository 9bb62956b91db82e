package unnamed;

/** The ad session AppSettingsHolder keeps. */
public final class AdSession {
}
