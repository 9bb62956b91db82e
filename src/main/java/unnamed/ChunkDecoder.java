/*
 * Reads big-endian 32-bit ints from byte arrays; construction only forwards its arguments to
 * SeekerBase.
 */
package unnamed;

public final class ChunkDecoder extends SeekerBase {
    public static int readBigEndianInt(byte[] buf, int offset) {
        // Masking each byte with 255 stops sign extension, so bytes 0x01,0x02,0x03,0xFF give
        // 0x010203FF.
        int bigEndianInt = (buf[offset] & 255) << 24;
        return bigEndianInt | ((buf[offset + 1] & 255) << 16) | ((buf[offset + 2] & 255) << 8) | (buf[offset + 3] & 255);
    }

    public ChunkDecoder(PositionConverter converter, TimestampScanner scanner, long first, long second, long third, long fourth, long fifth, int count) {
        super(converter, scanner, first, second, third, fourth, fifth, count);
    }
}
