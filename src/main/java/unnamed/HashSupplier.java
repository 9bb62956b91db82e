/*
 * Produces an object on demand by turning bytes into a value through the factory's converter. With
 * kind 0, the String payload is hashed to 128 bits by a StreamHasher: its bytes and a trailing
 * zero byte are fed in, and whole chunks are processed. The leftover tail is then mixed into h1
 * and h2, and both halves are finalized and written as 16 little-endian bytes. Any other kind
 * sends the ByteValue payload's bytes to the converter without hashing. The fields are fixed at
 * construction, and each get() call builds its own hasher, so no hash state is shared between
 * calls.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HashSupplier implements Supplier2 {
    /**
     * Selects the branch in get(): 0 treats payload as a String to hash, and every other value
     * treats it as a ByteValue.
     */
    public final int kind;
    /**
     * Its converter field is cast to ByteConverter on every get(), so it must hold one.
     */
    public final ConverterRef factory;
    public final Serializable payload;

    /**
     * Parameters come in the order factory, payload, kind, unlike the field order; the payload's
     * type must match the kind.
     */
    public HashSupplier(ConverterRef factory, Serializable payload, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // 128-bit hash of the text, handed to the converter as 16 little-endian bytes
                String text = (String) this.payload;
                int hashSeed = HashDefaults.SEED;
                int functionSeed = HashFunctionDefaults.SEED;
                // A new hasher built with 0 on each call, so nothing carries over from earlier
                // calls.
                StreamHasher hasher = new StreamHasher(0).putBytes(text.getBytes());
                ByteBuffer temp = (ByteBuffer) hasher.buffer;
                // The zero byte after the text is part of the hashed input and its length; if
                // fewer than 8 bytes of room remain afterwards, chunks are processed before more
                // input.
                temp.put((byte) 0);
                if (temp.remaining() < 8) {
                    hasher.processChunks();
                }

                // Adds no bytes, since the empty string encodes to an empty array; the hasher is
                // reassigned because putBytes returns it.
                hasher = hasher.putBytes("".getBytes());
                hasher.processChunks();
                temp = (ByteBuffer) hasher.buffer;
                // flip() sets the limit to the write position and the position to 0, so
                // remaining() is the number of tail bytes not yet mixed.
                temp.flip();
                if (temp.remaining() > 0) {
                    // mix in the remaining tail bytes
                    hasher.length += temp.remaining();
                    long k1;
                    long k2 = 0L;
                    // Packs the tail little-endian, with bytes 0 to 7 forming k1 and bytes 8 to 14
                    // forming k2. With 3 bytes b0 b1 b2, k1 = b0 | b1<<8 | b2<<16 and k2 stays 0.
                    // With 10 bytes, cases 10 and 9 build k2 = b8 | b9<<8, then case 8 reads bytes
                    // 0 to 7 with getLong in the buffer's byte order. A count outside 1 to 15 is
                    // reported and get() returns null.
                    switch (temp.remaining()) {
                        case 1:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 2:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(1) & 255) << 8;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 3:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(2) & 255) << 16;
                            k1 ^= (long) (temp.get(1) & 255) << 8;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 4:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(3) & 255) << 24;
                            k1 ^= (long) (temp.get(2) & 255) << 16;
                            k1 ^= (long) (temp.get(1) & 255) << 8;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 5:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(4) & 255) << 32;
                            k1 ^= (long) (temp.get(3) & 255) << 24;
                            k1 ^= (long) (temp.get(2) & 255) << 16;
                            k1 ^= (long) (temp.get(1) & 255) << 8;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 6:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(5) & 255) << 40;
                            k1 ^= (long) (temp.get(4) & 255) << 32;
                            k1 ^= (long) (temp.get(3) & 255) << 24;
                            k1 ^= (long) (temp.get(2) & 255) << 16;
                            k1 ^= (long) (temp.get(1) & 255) << 8;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 7:
                            k1 = 0L;
                            k1 ^= (long) (temp.get(6) & 255) << 48;
                            k1 ^= (long) (temp.get(5) & 255) << 40;
                            k1 ^= (long) (temp.get(4) & 255) << 32;
                            k1 ^= (long) (temp.get(3) & 255) << 24;
                            k1 ^= (long) (temp.get(2) & 255) << 16;
                            k1 ^= (long) (temp.get(1) & 255) << 8;
                            k1 ^= (long) (temp.get(0) & 255);
                            break;
                        case 15:
                            k2 ^= (long) (temp.get(14) & 255) << 48;
                            // fall through
                        case 14:
                            k2 ^= (long) (temp.get(13) & 255) << 40;
                            // fall through
                        case 13:
                            k2 ^= (long) (temp.get(12) & 255) << 32;
                            // fall through
                        case 12:
                            k2 ^= (long) (temp.get(11) & 255) << 24;
                            // fall through
                        case 11:
                            k2 ^= (long) (temp.get(10) & 255) << 16;
                            // fall through
                        case 10:
                            k2 ^= (long) (temp.get(9) & 255) << 8;
                            // fall through
                        case 9:
                            k2 ^= (long) (temp.get(8) & 255);
                            // fall through
                        case 8:
                            k1 = temp.getLong();
                            break;
                        default:
                            ErrorLogger.report("Should never get here.");
                            return null;
                    }

                    // Each of k1 and k2 is multiplied, rotated (31 and 33 bits) and multiplied
                    // again, with the two constants in swapped order, then xored into its half.
                    hasher.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
                    hasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
                    // Moving the position to the limit marks the tail as consumed.
                    temp.position(temp.limit());
                }

                // finalize both halves
                long length = hasher.length;
                // The length is xored into both halves, which are cross-added (h1 += h2, h2 +=
                // h1). Each half then goes through the same shift-33 multiply mix, and the halves
                // are cross-added once more.
                long mixedH2 = length ^ hasher.h2;
                long mixedH1 = (hasher.h1 ^ length) + mixedH2;
                mixedH2 += mixedH1;
                mixedH1 = (mixedH1 ^ mixedH1 >>> 33) * -49064778989728563L;
                mixedH1 = (mixedH1 ^ mixedH1 >>> 33) * -4265267296055464877L;
                mixedH1 ^= mixedH1 >>> 33;
                mixedH2 = (mixedH2 ^ mixedH2 >>> 33) * -49064778989728563L;
                mixedH2 = (mixedH2 ^ mixedH2 >>> 33) * -4265267296055464877L;
                mixedH2 ^= mixedH2 >>> 33;
                hasher.h1 = mixedH1 + mixedH2;
                hasher.h2 = mixedH2 + hasher.h1;

                // h1 is written first and h2 second, both little-endian, giving the 16-byte
                // result; the converter receives a clone of this array.
                byte[] hash = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(hasher.h1).putLong(hasher.h2).array();
                byte[] copy = (byte[]) hash.clone();
                return ((ByteConverter) this.factory.converter).convert(copy);
            }
            default: {
                // For any non-zero kind the payload must be a ByteValue.
                ByteValue value = (ByteValue) this.payload;
                return ((ByteConverter) this.factory.converter).convert(value.toByteArray());
            }
        }
    }
}
