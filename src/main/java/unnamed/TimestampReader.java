/*
 * Parses and stores timestamps read from byte data. parseTimestamp peeks at nine bytes without
 * moving the buffer. It checks fixed marker bits and assembles a 33-bit value from scattered bit
 * fields, or returns the unset sentinel when data is short or the markers do not match. The
 * constructor starts every timestamp field at that sentinel. writeSilence appends a silence block
 * to the internal buffer and flushes the sink.
 */
package unnamed;

public final class TimestampReader {
    public final int type;
    public boolean isEnabled;

    public long firstTimestamp;

    public long lastTimestamp;
    public boolean hasPendingData;

    public long durationUs;

    public boolean hasFirstTimestamp;

    public final ParsableBuffer buffer;
    public final TimestampClock clock;


    public TimestampReader(int type) {
        this.type = type;
        // Both cases set the same fields, so every type starts with unset timestamps and an empty
        // buffer.
        switch (type) {
            case 1:
                this.clock = new TimestampClock(0L);
                // This sentinel is also what parseTimestamp returns when no timestamp can be read.
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.buffer = new ParsableBuffer();
                break;
            default:
                this.clock = new TimestampClock(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.buffer = new ParsableBuffer();
                break;

        }



    }

    public static int readInt32(byte[] bArr, int i) {
        // Reads four bytes big-endian, masking each to 0 to 255; bytes 00 00 01 02 give 258.
        return (bArr[i] & 255) << 24 | (bArr[i + 1] & 255) << 16 | (bArr[i + 2] & 255) << 8 | (bArr[i + 3] & 255);
    }

    public static long parseTimestamp(ParsableBuffer parsableByteArray) {
        int position = parsableByteArray.position;
        // Nine bytes are needed; fewer returns the sentinel without reading.
        if (parsableByteArray.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        parsableByteArray.readBytes(bArr, 0, bArr.length);
        // The read position is restored, so the caller's buffer is left where it was.
        parsableByteArray.setPosition(position);
        // Each masked byte must equal its fixed marker pattern. Any mismatch returns the sentinel
        // instead of a value.
        if ((bArr[0] & 196) != 68 || (bArr[2] & 4) != 4 || (bArr[4] & 4) != 4 || (bArr[5] & 1) != 1 || (bArr[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        long j = bArr[0];
        long j2 = bArr[2];
        long j3 = bArr[4];
        // Byte 0 bits 3 to 5 become bits 30 to 32 and bits 0 to 1 become 28 to 29. Byte 1 fills 20
        // to 27. Byte 2 bits 3 to 7 fill 15 to 19 and bits 0 to 1 fill 13 to 14. Byte 3 fills 5 to
        // 12, and byte 4 bits 3 to 7 fill 0 to 4. The masks drop any sign extension from the
        // byte-to-long widening.
        return ((bArr[1] & 255L) << 20) | ((j & 3) << 28) | (((j & 56) >> 3) << 30) | ((j2 & 3) << 13) | (((j2 & 248) >> 3) << 15) | ((bArr[3] & 255L) << 5) | ((j3 & 248) >> 3);
    }

    /**
     * For every type, this appends the silence bytes, marks data as pending and flushes the sink.
     */
    public final void writeSilence(TrackSink trackOutput) {
        switch (type) {
            case 0: {
                byte[] bArr = AudioConstants.SILENCE;
                this.buffer.append(bArr, bArr.length);
                this.hasPendingData = true;
                trackOutput.flush();
                break;
            }
            default: {
                byte[] bArr = AudioConstants.SILENCE;
                this.buffer.append(bArr, bArr.length);
                this.hasPendingData = true;
                trackOutput.flush();
            }
        }

    }

}
