/*
 * Describes one data read: the URI, the HTTP method, the body and headers, and the byte range
 * given by absolutePosition and length. The constructor validates the range and normalises the
 * body and headers. toBuilder copies every field into a DataSpecBuilder. subrange derives a
 * narrower spec through the same constructor, so its checks run again.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS;
    public final long absolutePosition;
    public final long length;
    public final long position;
    public final byte[] httpBody;
    public final Uri uri;
    public final Map httpRequestHeaders;
    public final int flags;
    public final int httpMethod;
    public final String key;

    static {
        DEFAULT_FLAGS = 0;

        // Loading the class registers the media3 datasource library name with LibraryInfo.
        LibraryInfo.register("media3.datasource");
    }

    public DataSpec(Uri uri, long position, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long absolutePosition, long length, String key, int flags) {
        super();
        boolean validLength = false;
        // position plus absolutePosition must not be negative, absolutePosition must be zero or
        // more, and length must be positive or exactly -1, so 0 or -2 fail checkArgument.
        Assertions.checkArgument(position + absolutePosition >= 0);
        Assertions.checkArgument(absolutePosition >= 0);
        if ((length > 0) || (length == -1)) {
            validLength = true;
        }

        Assertions.checkArgument(validLength);
        // Calling getClass on a null uri throws NullPointerException, so a null URI is rejected
        // here.
        uri.getClass();
        this.uri = uri;
        this.position = position;
        this.httpMethod = httpMethod;
        // A null or zero-length body is stored as null, so readers only need to test for null.
        if ((httpBody) != null && httpBody.length != 0) {
            this.httpBody = httpBody;
        } else {
            this.httpBody = null;
        }

        // Headers are copied into a new HashMap and wrapped read-only, so later changes to the
        // caller's map do not show here; a null map throws NullPointerException.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(httpRequestHeaders));
        this.absolutePosition = absolutePosition;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public final DataSpecBuilder toBuilder() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.position = this.position;
        builder.httpMethod = this.httpMethod;
        // The body array and header map are shared with the builder, not copied.
        builder.httpBody = this.httpBody;
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.absolutePosition = this.absolutePosition;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    public final DataSpec subrange(long offset, long length) {
        // Example: absolutePosition 100, offset 20 and length 50 give a spec at 120 with length
        // 50, and position is kept; offset 0 with an unchanged length returns this.
        if (offset == 0 && this.length == length) {
            return this;
        }

        long absolutePosition = this.absolutePosition + offset;
        String key = this.key;
        int flags = this.flags;
        return new DataSpec(this.uri, this.position, this.httpMethod, this.httpBody, this.httpRequestHeaders, absolutePosition, length, key, flags);
    }

    @Override
    public final String toString() {
        String method;
        StringBuilder builder = new StringBuilder();
        builder.append("DataSpec[");
        // Only method codes 1, 2 and 3 have names; any other code calls Failures.unreachable, and
        // null is returned if that call returns.
        switch (this.httpMethod) {
            case 1: {
                method = "GET";
                break;
            }
            case 2: {
                method = "POST";
                break;
            }
            case 3: {
                method = "HEAD";
                break;
            }
            default: {
                Failures.unreachable();
                return null;
            }
        }

        StringBuilder prefix = builder.append(method).append(" ").append(this.uri).append(", ").append(this.absolutePosition).append(", ").append(this.length).append(", ").append(this.key).append(", ");
        return UnresolvableAdView.initMetadata(prefix, this.flags, "]");
    }
}
