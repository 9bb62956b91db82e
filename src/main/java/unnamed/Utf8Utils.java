/*
 * UTF-8 helpers. A strategy is picked once at class load from platform flags. encodedLength counts
 * the UTF-8 bytes of a string, throwing UnpairedSurrogateException on a lone surrogate and
 * reporting int overflow through Assertions. The code-point helpers pack the lead byte and
 * trailing bytes of an incomplete sequence into one int, or return -1 when a byte is out of range.
 */
package unnamed;

public abstract class Utf8Utils
{
    public static final Strategy STRATEGY;
    
    static {
        Strategy strategy;
        // Strategy 1 is used only when both array and unaligned access are flagged and
        // PlatformDetector reports unavailable.
        if (PlatformFlags.ARRAY_ACCESS && PlatformFlags.UNALIGNED && !PlatformDetector.isAvailable()) {
            strategy = new Strategy(1);
        }
        else {
            strategy = new Strategy(0);
        }
        STRATEGY = strategy;
    }
    
    /**
     * The lead byte sits just before n, and n2 - n (0 to 2) bytes follow it, which picks the
     * packer. Any other count hits unreachable.
     */
    public static int partialCodePoint(final byte[] array, final int n, final int n2) {
        final byte b = array[n - 1];
        final int n3 = n2 - n;
        if (n3 == 0) {
            return (b <= -12) ? b : -1;
        }
        if (n3 == 1) {
            return twoByteCodePoint(b, array[n]);
        }
        if (n3 == 2) {
            return threeByteCodePoint(b, array[n], array[n + 1]);
        }
        Assertions.unreachable();
        return 0;
    }
    
    public static int encodedLength(final String s) {
        final int length = s.length();
        int i = 0;
        // Chars below 0x80 each take one byte, which n = length already counts.
        while (i < length && s.charAt(i) < '\u0080') {
            ++i;
        }
        int n = length;
        while (i < length) {
            final char char1 = s.charAt(i);
            if (char1 < '\u0800') {
                // (0x7f - c) >>> 31 is 1 for chars above 0x7f, adding the second byte
                n += ('\u007f' - char1 >>> 31);
                ++i;
                continue;
            }
            // From the first char at 0x800 or above, this loop counts the rest: 2 extra bytes per
            // such char. A valid surrogate pair skips its second char, so it totals 4 bytes.
            final int length2 = s.length();
            int n2 = 0;
            while (i < length2) {
                final char char2 = s.charAt(i);
                if (char2 < '\u0800') {
                    n2 += ('\u007f' - char2 >>> 31);
                }
                else {
                    n2 += 2;
                    if ('\ud800' <= char2 && char2 <= '\udfff') {
                        // codePointAt yields a value below 65536 exactly when no valid pair starts
                        // at i.
                        if (Character.codePointAt(s, i) < 65536) {
                            throw new UnpairedSurrogateException(i, length2);
                        }
                        ++i;
                    }
                }
                ++i;
            }
            n += n2;
            break;
        }
        // A result below the char count means the int sum overflowed
        if (n >= length) {
            return n;
        }
        // Adding 2^32 gives the true length for the overflow report.
        Assertions.overflow(n + 4294967296L);
        return 0;
    }
    
    public static int twoByteCodePoint(final int n, final int n2) {
        if (n > -12 || n2 > -65) {
            return -1;
        }
        // Bytes are combined with XOR and shifts. A continuation byte above -65, which is outside
        // the signed range of 10xxxxxx bytes, gives -1.
        return n ^ n2 << 8;
    }
    
    public static int threeByteCodePoint(final int n, final int n2, final int n3) {
        if (n > -12 || n2 > -65 || n3 > -65) {
            return -1;
        }
        return n ^ n2 << 8 ^ n3 << 16;
    }
}
