package unnamed;

/** Converts between time and stream position for a SeekerBase (ChunkDecoder hands one in). */
public interface PositionConverter {
}
