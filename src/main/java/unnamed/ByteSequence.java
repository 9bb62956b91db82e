package unnamed;

/** A run of bytes that a ByteCodec reads and slices. */
public interface ByteSequence {
}
