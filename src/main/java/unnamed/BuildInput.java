package unnamed;

/**
 * The options an OptionsBuilder creates its result from.
 */
public interface BuildInput {
}
