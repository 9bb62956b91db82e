/*
 * IllegalArgumentException for a lone surrogate, with a message built by StringFormatter.join from
 * the index and the length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringFormatter.join("Unpaired surrogate at index ", "", index, length));
    }
}
