/*
 * A ByteArrayOutputStream with two modes, chosen by the constructor. Mode 0 keeps a CharsetOwner
 * and decodes its bytes with that owner's charset in toString. Mode 1 takes its buffer from a
 * BufferPool, grows it through the pool under a lock on each write, and returns the buffer to the
 * pool on close or finalization.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PooledByteStream extends ByteArrayOutputStream {
    public final int variant;
    public final Object owner;

    public PooledByteStream(CharsetOwner owner, int size) {
        super(size);
        this.variant = 0;
        this.owner = owner;
    }

    public PooledByteStream(BufferPool owner, int size) {
        super();
        this.variant = 1;
        this.owner = owner;
        // The pooled buffer is at least 256 bytes, even when a smaller size is requested.
        this.buf = owner.acquire(Math.max(size, 256));
    }

    /**
     * Valid only in mode 1, since owner is cast to BufferPool. The buffer grows to twice the
     * needed size: with 300 bytes in a 512-byte buffer, adding 300 more requests 1200, copies the
     * 300 bytes across and releases the old array.
     */
    public void ensureCapacity(int i) {
        int count = this.count;
        if (count + i <= this.buf.length) {
            return;
        }
        BufferPool pool = (BufferPool) this.owner;
        int required = count + i;
        byte[] acquire = pool.acquire(required + required);
        System.arraycopy(this.buf, 0, acquire, 0, this.count);
        pool.release(this.buf);
        this.buf = acquire;
    }

    @Override // java.io.ByteArrayOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        switch (this.variant) {
            case 1:
                ((BufferPool) this.owner).release(this.buf);
                // After release, buf is cleared so that this stream no longer refers to the pooled
                // array.
                this.buf = null;
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 1:
                ((BufferPool) this.owner).release(this.buf);
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.io.ByteArrayOutputStream
    public String toString() {
        switch (this.variant) {
            case 0:
                int count = this.count;
                String str2;
                // One trailing carriage return (byte 13) is dropped before decoding; e.g. the
                // bytes of "ok\r" decode as "ok".
                if (count > 0 && this.buf[count - 1] == 13) {
                    count--;
                }
                try {
                    str2 = new String(this.buf, 0, count, ((CharsetOwner) this.owner).charset.name());
                } catch (UnsupportedEncodingException e) {
                    ErrorLogger.log(e);
                    str2 = null;
                }
                return str2;
            default:
                return super.toString();
        }
    }

    @Override // java.io.ByteArrayOutputStream
    public void write(int b) {
        switch (this.variant) {
            case 1:
                writeByteSynchronized(b);
                return;
            default:
                super.write(b);
                return;
        }
    }

    @Override // java.io.ByteArrayOutputStream
    public void write(byte[] bArr, int i, int i2) {
        switch (this.variant) {
            case 1:
                writeBytesSynchronized(bArr, i, i2);
                return;
            default:
                super.write(bArr, i, i2);
                return;
        }
    }

    private final void writeByteSynchronized(int b) {
        // Locking on the stream keeps the capacity check and the write together, so two concurrent
        // writers can't both claim the same free space.
        synchronized (this) {
            ensureCapacity(1);
            super.write(b);
        }
    }

    private final void writeBytesSynchronized(byte[] bArr, int i, int i2) {
        synchronized (this) {
            ensureCapacity(i2);
            super.write(bArr, i, i2);
        }
    }
}
