package unnamed;

/** The index checks ListSlice makes: an element index below size, a start..end range within size. */
public final class CollectionPreconditions {
    private CollectionPreconditions() {
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") is not within size " + size);
        }
    }
}
