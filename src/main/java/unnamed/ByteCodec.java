/*
 * Declares reading one byte and taking a sub-range of a ByteSequence, plus making a duplicate
 * codec.
 */
package unnamed;

public interface ByteCodec {
    byte byteAt(ByteSequence buffer, int index);

    ByteCodec duplicate();

    ByteSequence slice(ByteSequence buffer, int offset, int length);
}
