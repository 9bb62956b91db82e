package unnamed;

/**
 * The text shadow of a TextStyle.
 */
public interface ShadowSpec {
}
