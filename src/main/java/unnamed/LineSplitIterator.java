/*
 * Splits text into lines at \n, \r or \r\n and yields each line as a String without its break.
 * hasNext scans forward from start to the next break and caches the line end and break length.
 * next returns that slice and moves start past the break. A text ending in a break yields a final
 * empty line, and empty text yields one empty string.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineSplitIterator implements Iterator, KMappedMarker {
    /**
     * 0 means not yet scanned, 1 means a line is ready, and 2 means finished.
     */
    public int state;
    public int start;
    public int end;
    public int delimiterLength;
    public final CharSequence text;

    public LineSplitIterator(CharSequence charSequence) {
        charSequence.getClass();
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // 2 for "\r\n", 1 for a single line break, -1 once the text is exhausted
        int delimiter = 2;
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence text = this.text;
        int end = text.length();
        int index = this.start;
        int length = text.length();
        while (true) {
            if (index >= length) {
                delimiter = -1;
                break;
            }
            char charAt = text.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int next;
            // A \r counts as a two-character break only when \n follows it.
            if (charAt != '\r' || (next = index + 1) >= text.length() || text.charAt(next) != '\n') {
                delimiter = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = delimiter;
        this.end = end;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int end = this.end;
            int start = this.start;
            // For "a\r\nb" the first line ends at 1 with a break of 2, so start moves to 3. After
            // the last line, the -1 length makes the next hasNext stop.
            this.start = this.delimiterLength + end;
            return this.text.subSequence(start, end).toString();
        } else {
            Errors.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
