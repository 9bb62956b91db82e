/*
 * Reads a data source to its end into one byte array. load() opens the source with the held spec
 * and reads into a buffer that grows in 16384-byte steps, until a read returns -1 or the load is
 * cancelled. Only when it was not cancelled does it copy exactly the bytes read into result. The
 * source is closed whether the loop ends normally or throws. cancelLoad() sets a volatile flag
 * that the loop checks before each read.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayLoader extends DataLoader {
    public byte[] buffer = new byte[0];
    public volatile boolean cancelled;
    public byte[] result;

    public ByteArrayLoader(DataSourceFactory dataSourceFactory, DataSpecHolder dataSpecHolder, int i, CallbackListener callbackListener, int i2, Object obj, long j, long j2) {
        super(dataSourceFactory, dataSpecHolder, i, callbackListener, i2, obj, j, j2);
    }

    @Override
    public final void load() throws UnsupportedEncodingException, SourceReadException, ContentParseException, ResponseException {
        try {
            this.dataSource.open(this.dataSpec);
            int read = 0;
            int length = 0;
            while (read != -1 && !this.cancelled) {
                byte[] current = this.buffer;
                // Grow before each read so that 16384 bytes are free past length, e.g. a
                // 16384-byte buffer holding 10000 bytes grows to 32768.
                if (current.length < length + 16384) {
                    this.buffer = Arrays.copyOf(current, current.length + 16384);
                }
                read = this.dataSource.read(this.buffer, length, 16384);
                if (read != -1) {
                    length += read;
                }
            }
            if (!this.cancelled) {
                this.result = Arrays.copyOf(this.buffer, length);
            }
        } finally {
            StreamUtils.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }
}
