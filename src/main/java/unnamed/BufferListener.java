package unnamed;

/** Listens to a StreamBuffer. */
public interface BufferListener {
}
