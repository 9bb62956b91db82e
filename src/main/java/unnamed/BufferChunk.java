/*
 * Holds an integer type tag together with a ByteBuffer, both fixed at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferChunk {

    public final int type;
    public final ByteBuffer buffer;

    public BufferChunk(int type, ByteBuffer byteBuffer) {
        this.type = type;
        this.buffer = byteBuffer;
    }
}
