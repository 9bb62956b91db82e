/*
 * Has a single constant, so every preference resolves to DEFAULT.
 */
package unnamed;

/** The preferred decode format; GifOptions names the default. */
public enum DecodePreference {
    DEFAULT
}
