/*
 * Moves through text in fixed steps of 4000 characters: the next boundary is the offset plus 4000
 * while it is still inside the text, otherwise -1. The preceding boundary is the offset itself.
 */
package unnamed;

public final class ChunkedTextIterator extends TextIterator {
    @Override
    public final int findNextBoundary(int offset) {
        int chunkSize = 4000;
        int next = offset + chunkSize;
        if (next < text.length()) {
            return next;
        }
        return -1;
    }

    @Override
    public final int findPrecedingBoundary(int offset) {
        return offset;
    }

    public ChunkedTextIterator(TextSearchConfig config, CharSequence sequence) {
        super(config, sequence);
    }
}
