package unnamed;

/** Finds timestamps in the stream for a SeekerBase (ChunkDecoder hands one in). */
public interface TimestampScanner {
}
