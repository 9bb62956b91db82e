/*
 * Immutable pair of packed colour values for text selection: the handle colour and the background
 * colour. Equality compares each field through ColorValue.sameColor. The hash combines the raw
 * longs as 31 times the handle hash plus the background hash. toString prints both colours in a
 * SelectionColors(...) form.
 */
package unnamed;

public final class SelectionColors {
    public final long backgroundColor;
    public final long handleColor;

    public SelectionColors(long j, long j2) {
        this.handleColor = j;
        this.backgroundColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        long j = selectionColors.handleColor;
        // Both colours must match. Handle colour is checked first, and background is compared only
        // if the handles match.
        return ColorValue.sameColor(this.handleColor, j) && ColorValue.sameColor(this.backgroundColor, selectionColors.backgroundColor);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.defaultHash;
        // For example, handle hash 2 and background hash 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // StringFormatter.appendColor is given the handle colour and the separator text that comes
        // before the background field.
        StringFormatter.appendColor(this.handleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) ColorValue.describe(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
