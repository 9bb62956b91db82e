/*
 * Holds the config and the text that every boundary search uses. Subclasses implement the forward
 * and backward searches from an offset into that text.
 */
package unnamed;

/** Finds boundaries in a text; subclasses decide where they fall. */
public abstract class TextIterator {
    public final TextSearchConfig config;
    public final CharSequence text;

    protected TextIterator(TextSearchConfig config, CharSequence text) {
        this.config = config;
        this.text = text;
    }

    public abstract int findNextBoundary(int offset);

    public abstract int findPrecedingBoundary(int offset);
}
