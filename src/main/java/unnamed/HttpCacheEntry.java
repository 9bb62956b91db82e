/*
 * Holds one cached HTTP response's metadata and headers, built either from a CachedResponse or by
 * reading fields back from a CacheInputStream in a fixed order. readEntry checks a leading
 * constant, then reads two strings, four longs and a counted list of header pairs, and returns
 * null when the count is negative.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpCacheEntry {
    public final String etag;
    public final String mimeType;
    public final List responseHeaders;
    public final long serverDate;
    public final long lastModified;
    public final long ttl;
    public final long softTtl;
    public long lastAccessTime;

    /**
     * Uses the response's header list when present; otherwise it converts the response's header
     * map into HttpHeader pairs.
     */
    public HttpCacheEntry(String etag, CachedResponse entry) {
        this(etag,
                entry.mimeType,
                entry.serverDate,
                entry.lastModified,
                entry.ttl,
                entry.softTtl,
                entry.headerList != null ? entry.headerList : toHeaderList(entry.headers));
    }

    /**
     * Emits one HttpHeader per map entry, in the map's iteration order, into a list sized to the
     * map up front.
     */
    private static List toHeaderList(Map headers) {
        List result = new ArrayList(headers.size());
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            result.add(new HttpHeader(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public HttpCacheEntry(
            String etag,
            String mimeType,
            long serverDate,
            long lastModified,
            long ttl,
            long softTtl,
            List headers) {
        this.etag = etag;
        this.mimeType = "".equals(mimeType) ? null : mimeType;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.responseHeaders = headers;
    }

    /**
     * A mismatched leading constant throws IOException before anything else is read.
     */
    public static HttpCacheEntry readEntry(CacheInputStream buffer) throws IOException {
        // Entries start with a fixed magic number
        if (CacheIo.readInt(buffer) != 538247942) {
            throw new IOException();
        }
        // Reads must follow this order, because each value is taken from the stream position left
        // by the previous read.
        String etag = CacheIo.readString(buffer);
        String mimeType = CacheIo.readString(buffer);
        long serverDate = CacheIo.readLong(buffer);
        long lastModified = CacheIo.readLong(buffer);
        long ttl = CacheIo.readLong(buffer);
        long softTtl = CacheIo.readLong(buffer);
        int length = CacheIo.readInt(buffer);
        if (length >= 0) {
            // A zero count shares the immutable empty list. Header names and values are interned
            // so that repeated strings share one instance.
            List headers = length == 0 ? Collections.EMPTY_LIST : new ArrayList();
            for (int i = 0; i < length; ++i) {
                String key = CacheIo.readString(buffer).intern();
                String data = CacheIo.readString(buffer).intern();
                headers.add(new HttpHeader(key, data));
            }
            return new HttpCacheEntry(etag, mimeType, serverDate, lastModified, ttl, softTtl, headers);
        } else {
            // A negative count is logged, and the method returns null instead of throwing.
            DebugLog.log(MiscUtilsKt.appendStringAndInt(new StringBuilder(String.valueOf(length).length() + 20), "readHeaderList size=", length));
        }
        return null;
    }

}
