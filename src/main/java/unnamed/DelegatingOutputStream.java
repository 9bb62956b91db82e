/*
 * Forwards OutputStream writes to one of two targets fixed at construction: kind 0 wraps a
 * ByteSink and kind 1 wraps a FileOutputStream. For kind 0, every write ends in the three-argument
 * write, which hands the bytes to ByteSink. For kind 1, each overload calls the matching
 * FileOutputStream method directly. Closing this stream never closes either target, and flush
 * reaches only the file stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DelegatingOutputStream extends OutputStream {
    // 0 forwards to a ByteSink, 1 to a FileOutputStream
    public final int kind;
    /**
     * Each method casts target according to kind. The fields are final and set together in the
     * constructors, so kind and target always agree.
     */
    public final Object target;

    public DelegatingOutputStream(ByteSink sink) {
        this.kind = 0;
        this.target = sink;
    }

    public DelegatingOutputStream(FileOutputStream fileOutputStream) {
        this.kind = 1;
        this.target = fileOutputStream;
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 1:
                // Returns without touching the FileOutputStream, so the file stays open after this
                // stream is closed.
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public void flush() throws IOException {
        switch (this.kind) {
            case 1:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                // For kind 0 this is OutputStream's empty flush, so nothing reaches the ByteSink.
                super.flush();
                return;
        }
    }

    private final void noop() {
    }

    @Override
    public final void write(int i) throws IOException {
        switch (this.kind) {
            case 0:
                // The int is cast to byte, which keeps only its low 8 bits, so 0x1FF is written as
                // 0xFF. The byte is wrapped in a one-element array so kind 0 reaches ByteSink
                // through the three-argument write.
                write(new byte[]{(byte) i}, 0, 1);
                return;
            default:
                ((FileOutputStream) this.target).write(i);
                return;
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (this.kind) {
            case 1:
                // getClass() throws NullPointerException for a null array before the file is
                // touched.
                bArr.getClass();
                ((FileOutputStream) this.target).write(bArr);
                return;
            default:
                // OutputStream.write(byte[]) calls write(bArr, 0, bArr.length), so kind 0 still
                // ends up at ByteSink.
                super.write(bArr);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        Object obj = this.target;
        int i3 = this.kind;
        switch (i3) {
            case 0:
                ((ByteSink) obj).write(bArr, i, i2);
                return;
            default:
                bArr.getClass();
                ((FileOutputStream) obj).write(bArr, i, i2);
                return;
        }
    }
}
