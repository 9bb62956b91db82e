package unnamed;

/**
 * What an OptionsBuilder creates.
 */
public interface BuildResult {
}
