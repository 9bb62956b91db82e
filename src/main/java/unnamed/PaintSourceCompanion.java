package unnamed;

/**
 * The companion object of PaintSource.
 */
public final class PaintSourceCompanion {
}
