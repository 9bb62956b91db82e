/*
 * An immutable holder of one Charset, fixed at construction and read directly from the field.
 */
package unnamed;

import java.nio.charset.Charset;

/** Holds the charset PooledByteStream decodes its bytes with. */
public final class CharsetOwner {
    public final Charset charset;

    public CharsetOwner(Charset charset) {
        this.charset = charset;
    }
}
