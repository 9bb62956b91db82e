/*
 * Wraps an integer input type code, which also serves as its equality key and hash.
 */
package unnamed;

public final class InputSource {
    public final int value;

    public InputSource(int type) {
        this.value = type;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InputSource) && this.value == ((InputSource) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Code 1 prints as Touch, 2 as Keyboard, and any other code as Error.
        return this.value == 1 ? "Touch" : this.value == 2 ? "Keyboard" : "Error";
    }
}
