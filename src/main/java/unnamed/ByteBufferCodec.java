/*
 * Implements many small interfaces in one class, with an int kind picking the branch where
 * behaviour differs; the eight shared instances carry kinds 0 to 7, and the delegate constructor
 * sets 17. It converts between byte arrays and ByteBuffer, writes a buffer to a file, and wraps
 * streams in GZIP for the "gzip" encoding. It also looks up message info for vsb subclasses,
 * divides packed float pairs, and fills position arrays for rows of sized items. No method reads
 * any state other than kind.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ByteBufferCodec implements kub, mu, ku, gi0, tz1, aj0, kt0, k11, l11, kotlin.coroutines.f, bt4, j71 {
    public static final ByteBufferCodec KIND_0 = new ByteBufferCodec(0);
    public static final ByteBufferCodec KIND_1 = new ByteBufferCodec(1);
    public static final ByteBufferCodec KIND_2 = new ByteBufferCodec(2);
    public static final ByteBufferCodec KIND_3 = new ByteBufferCodec(3);
    public static final ByteBufferCodec KIND_4 = new ByteBufferCodec(4);
    public static final ByteBufferCodec KIND_5 = new ByteBufferCodec(5);
    public static final ByteBufferCodec KIND_6 = new ByteBufferCodec(6);
    public static final ByteBufferCodec KIND_7 = new ByteBufferCodec(7);
    public final int kind;

    public ByteBufferCodec(int kind) {
        this.kind = kind;
    }

    public ByteBufferCodec(CancellableDelegate cancellableDelegate) {
        this.kind = 17;
    }

    @Override
    public Class a() {
        return ByteBuffer.class;
    }

    @Override
    public xub b_3(Class cls) {
        // Only vsb subclasses are supported; anything else is logged and yields null instead of
        // throwing.
        if (!vsb.class.isAssignableFrom(cls)) {
            ErrorLogger.l("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            // Gets an instance for the class via vsb.h and asks it for f(3); any failure there is
            // logged and also returns null.
            return (xub) vsb.h(cls.asSubclass(vsb.class)).f(3);
        } catch (Exception e) {
            ViewErrorLogger.c("Unable to get message info for ".concat(cls.getName()), e);
            return null;
        }
    }

    @Override
    public byte[] c(byte[] bytes, int offset, int length) {
        // The end bound is offset plus length, so offset 2 with length 3 copies indices 2 to 4.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public float d() {
        switch (this.kind) {
            case 10:
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    @Override
    public long e(long j, long j2) {
        // Each long packs two floats, one in the high 32 bits and one in the low 32 bits; the
        // result is j2 divided by j per half, so j=(2,4) and j2=(6,2) give (3,0.5). A zero half in
        // j gives infinity or NaN.
        float intBitsToFloat = Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L));
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L);
        int i = cz5.a;
        return floatToRawIntBits;
    }

    @Override
    public String f() {
        return "gzip";
    }

    @Override
    public boolean g(Class cls) {
        return vsb.class.isAssignableFrom(cls);
    }

    @Override
    public void h(qo1 density, int i, int[] sizes, xh3 layoutDirection, int[] outPositions) {
        // Right-to-left layout passes true to nu.c, and left-to-right passes false.
        if (layoutDirection == xh3.Ltr) {
            nu.c(i, sizes, outPositions, false);
        } else {
            nu.c(i, sizes, outPositions, true);
        }
    }

    @Override
    public InputStream i(zl5 input) throws IOException {
        return new GZIPInputStream(input);
    }

    @Override
    public Object j(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public OutputStream k(db4 output) throws IOException {
        return new GZIPOutputStream(output);
    }

    @Override
    public boolean n(Object obj, File file, uy4 options) {
        boolean written;
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // An IOException is swallowed and reported as false; it is logged only when debug logging
        // is enabled for the tag.
        try {
            qi0.d(byteBuffer, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    @Override
    public int r(y2 encoder, int i, Object obj, int i2) throws IOException {
        switch (this.kind) {
            // Kind 19 ignores obj and returns encoder.F(); every other kind writes to obj as an
            // OutputStream and returns 0.
            case 19:
                Void ignored = (Void) obj;
                return encoder.F();
            default:
                encoder.t((OutputStream) obj, i);
                return 0;
        }
    }

    @Override
    public Object s() {
        switch (this.kind) {
            case 22:
                return new ArrayDeque();
            default:
                return new TreeMap();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                return "";
            case 11:
                return "";
            default:
                return super.toString();
        }
    }

    @Override
    public void u(int totalSize, h64 density, int[] sizes, int[] outPositions) {
        switch (this.kind) {
            case 10:
                int sum = 0;
                for (int i : sizes) {
                    sum += i;
                }
                // Places items end to end so the last one ends at totalSize: sizes {10,20} in 100
                // give positions 70 and 80.
                int position = totalSize - sum;
                int i3 = 0;
                for (int i4 : sizes) {
                    outPositions[i3] = position;
                    position += i4;
                    i3++;
                }
                break;
            default:
                nu.c(totalSize, sizes, outPositions, false);
                break;
        }
    }
}
