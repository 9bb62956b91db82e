/*
 * Serves a fixed in-memory byte array as a readable data source. open checks the requested
 * position against the array, sets the read cursor and the number of bytes allowed, and reports
 * the start of the transfer. read copies from the cursor until that number reaches zero. close
 * reports the end of the transfer at most once per open and drops the uri and the array.
 */
package unnamed;

import android.net.Uri;

public final class ByteArrayDataSource extends AbstractDataSource {
    public final ByteHolder source;
    public Uri uri;
    public byte[] data;
    public int readPosition;
    public int bytesRemaining;
    public boolean opened;

    public ByteArrayDataSource(byte[] bytes) {
        super(false);
        ByteHolder holder = new ByteHolder(bytes, 1);
        this.source = holder;
        // bytes.length is dereferenced here, so a null array throws NullPointerException.
        KClassUtils.checkArgument(bytes.length > 0);
    }

    @Override
    public final long open(SourceSpec spec) {
        byte[] bytes;
        try {
            transferInitializing(spec);
            Uri uri = spec.uri;
            this.uri = uri;
            bytes = this.data = this.source.bytes;
            long position = spec.position;
            int length = bytes.length;
            // This bounds check also keeps the position within int range before the cast. Example:
            // a 10-byte array opened at position 4 gives readPosition 4 and bytesRemaining 6, and
            // a spec length of 3 narrows that to 3.
            if (position <= length) {
                int start = (int) position;
                this.readPosition = start;
                int remaining = length - start;
                this.bytesRemaining = remaining;
                long requestedLength = spec.length;
                // A length of -1 means no limit, so every byte from the position onward stays
                // readable, and open returns that remaining count instead.
                if (requestedLength != -1) {
                    this.bytesRemaining = (int) Math.min(remaining, requestedLength);
                }
                this.opened = true;
                transferStarted(spec);
                return requestedLength != -1 ? requestedLength : this.bytesRemaining;
            }
            // Past the end, this exception is caught below and rethrown unchanged.
            throw new PositionOutOfRangeException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
        this.uri = null;
        this.data = null;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int result;
        // A zero-length request returns 0 even when the source is exhausted; -1 comes back only
        // when bytes are wanted and none remain. Example: with 3 bytes remaining, a request for 8
        // copies 3.
        if (length == 0) {
            result = 0;
        } else {
            int remaining = this.bytesRemaining;
            if (remaining == 0) {
                return -1;
            }
            int min = Math.min(length, remaining);
            byte[] sourceBytes = this.data;
            System.arraycopy(sourceBytes, this.readPosition, buffer, offset, min);
            this.readPosition += min;
            this.bytesRemaining -= min;
            bytesTransferred(min);
            result = min;
        }
        return result;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
