/*
 * A one-method sink that accepts a slice of a byte array and may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

/** Takes bytes from a DelegatingOutputStream. */
public interface ByteSink {
    void write(byte[] bytes, int offset, int length) throws IOException;
}
