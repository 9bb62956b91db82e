package unnamed;

/** The settings a TextIterator is made with. */
public abstract class TextSearchConfig {
}
