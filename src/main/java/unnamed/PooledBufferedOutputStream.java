/*
 * Buffers writes to a FileOutputStream in a byte array that is taken from a BufferPool and
 * returned to it on close. Small writes fill the buffer and go out only when it is full or
 * flushed. A write at least as long as the buffer goes straight out when nothing is pending.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public final FileOutputStream out;
    public int bufferedBytes;
    public final BufferPool pool;
    
    public byte[] buffer;
    
    public PooledBufferedOutputStream(FileOutputStream fileOutputStream, BufferPool bufferPool) {
        out = fileOutputStream;
        pool = bufferPool;
        // The pool is asked for a 65536-byte array; all fill checks use buffer.length.
        buffer = (byte[]) bufferPool.acquire(65536, byte[].class);
    }
    
    @Override
    public void close() throws IOException {
        OutputStream outToClose = this.out;
        // The underlying stream is closed even if flushing throws.
        try {
            flush();
        } finally {
            outToClose.close();
        }
        // Hand the buffer back to the pool once the stream is closed
        if (buffer != null) {
            this.pool.release(buffer);
            // Nulling the field keeps a second close from releasing the same array twice.
            buffer = null;
        }
    }
    
    @Override
    public void flush() throws IOException {
        int count = bufferedBytes;
        OutputStream out = this.out;
        // Pending bytes are written before the underlying flush, so nothing stays buffered.
        if (count > 0) {
            byte[] industries = buffer;
            out.write(industries, 0, count);
            bufferedBytes = 0;
        }
        out.flush();
    }
    
    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }
    
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        int offset = 0;
        // The do-while runs once even when len is 0, and then copies nothing.
        do {
            int remainingLength = len - offset;
            int startOfCurrentBlock = off + offset;
            int bufferedLength = bufferedBytes;
            OutputStream out = this.out;
            // Large writes on an empty buffer bypass it entirely
            if (bufferedLength == 0 && remainingLength >= buffer.length) {
                out.write(b, startOfCurrentBlock, remainingLength);
                return;
            }
            // Example: with a 65536-byte buffer holding 60000 bytes, a 10000-byte write copies
            // 5536 bytes and sends the full buffer, then loops to copy the remaining 4464.
            int partialLen = Math.min(remainingLength, buffer.length - bufferedLength);
            System.arraycopy(b, startOfCurrentBlock, buffer, bufferedBytes, partialLen);
            bufferedBytes += partialLen;
            offset += partialLen;
            if (bufferedBytes == buffer.length && bufferedBytes > 0) {
                out.write(buffer, 0, bufferedBytes);
                bufferedBytes = 0;
            }
        } while (offset < len);
    }
    
    @Override
    public void write(int oneByte) throws IOException {
        byte[] buffer = this.buffer;
        int bufferedLength = this.bufferedBytes;
        int newBufferedLength = bufferedLength + 1;
        // The count is raised before the store. Reaching buffer.length sends the whole buffer and
        // resets the count.
        this.bufferedBytes = newBufferedLength;
        buffer[bufferedLength] = (byte) oneByte;
        if (newBufferedLength == buffer.length && newBufferedLength > 0) {
            OutputStream out = this.out;
            out.write(buffer, 0, newBufferedLength);
            bufferedBytes = 0;
        }
    }
}
