/*
 * Splits a string on commas lazily, one token per hasNext/next pair, and keeps empty tokens, so
 * "a,,b" gives "a", "" and "b". hasNext does the scanning and caches the token in nextValue. next
 * hands that token over and resets the state so the following hasNext scans again. The state field
 * drives this, and position holds where the next token starts, or -1 once the input is used up.
 */
package unnamed;

import java.util.Iterator;

public final class CommaSeparatedIterator implements Iterator {
    public String nextValue;
    /**
     * 2 means no token is cached and one must be scanned, 1 means nextValue holds a token, 3 means
     * the input is exhausted, and 4 is set while a scan runs.
     */
    public int state = 2;
    public int position = 0;
    /**
     * Tokens left before the rest of the input is returned whole; at Integer.MAX_VALUE the split
     * has no practical limit.
     */
    public int remaining = Integer.MAX_VALUE;
    public final String source;

    public CommaSeparatedIterator(String input) {
        this.source = input;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 4) {
            // stateIndex 0 (state 1) means a cached token is waiting and stateIndex 2 (state 3)
            // means done; state 2 falls through to a new scan.
            int stateIndex = state - 1;
            String startIndex = null;
            if (state == 0) {
                throw null;
            }
            if (stateIndex != 0) {
                if (stateIndex != 2) {
                    // Marked as scanning first, so a re-entrant call sees state 4 and takes the
                    // branch at the end instead of scanning again.
                    this.state = 4;
                    int positionWithLimit = this.position;
                    while (true) {
                        int nextComma = this.position;
                        // -1 means the last token was already returned, so iteration ends with
                        // startIndex still null.
                        if (nextComma == -1) {
                            this.state = 3;
                            break;
                        }
                        String source = this.source;
                        int length = source.length();
                        xxa.U(nextComma, length);
                        while (true) {
                            if (nextComma >= length) {
                                nextComma = -1;
                                break;
                            }
                            if (source.charAt(nextComma) == ',') {
                                break;
                            }
                            nextComma++;
                        }
                        int nextPositionWithSeparator;
                        // No comma is left, so the token runs to the end of the string and
                        // position becomes -1, which stops the next scan.
                        if (nextComma == -1) {
                            nextComma = source.length();
                            this.position = -1;
                            nextPositionWithSeparator = -1;
                        } else {
                            // For "x,yz" starting at 0, the comma is at 1, position becomes 2 and
                            // the token is "x"; the next scan finds no comma and returns "yz".
                            nextPositionWithSeparator = nextComma + 1;
                            this.position = nextPositionWithSeparator;
                        }
                        if (nextPositionWithSeparator == positionWithLimit) {
                            nextPositionWithSeparator++;
                            this.position = nextPositionWithSeparator;
                            if (nextPositionWithSeparator > source.length()) {
                                this.position = -1;
                            }
                            continue;
                        }
                        // characters are only inspected, nothing is trimmed
                        if (positionWithLimit < nextComma) {
                            source.charAt(positionWithLimit);
                        }
                        if (positionWithLimit < nextComma) {
                            source.charAt(nextComma - 1);
                        }
                        int remaining = this.remaining;
                        // On the last allowed token, the rest of the string, commas included,
                        // becomes the token.
                        if (remaining == 1) {
                            nextComma = source.length();
                            this.position = -1;
                            if (nextComma > positionWithLimit) {
                                source.charAt(nextComma - 1);
                            }
                        } else {
                            this.remaining = remaining - 1;
                        }
                        // A trailing comma yields a final empty token: for "a," the second scan
                        // starts at 2, finds no comma and returns substring(2, 2). Input "" yields
                        // one empty token.
                        startIndex = source.subSequence(positionWithLimit, nextComma).toString();
                        break;
                    }
                    nextValue = startIndex;
                    // State is 3 only when the loop hit position -1, and in that case nextValue is
                    // null.
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        al5.t();
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the next hasNext scan for a fresh token instead of reporting
            // the one just taken.
            state = 2;
            String value = this.nextValue;
            // Cleared so the iterator keeps no reference to a token it has handed out.
            this.nextValue = null;
            return value;
        }
        z37.o();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
