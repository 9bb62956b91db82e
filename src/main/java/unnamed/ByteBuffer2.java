package unnamed;

/** The token a TimeListener gets with each time update. */
public final class ByteBuffer2 {
}
