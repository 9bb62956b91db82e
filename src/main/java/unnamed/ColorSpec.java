package unnamed;

/** The primary spec Defaults holds. */
public final class ColorSpec {
}
