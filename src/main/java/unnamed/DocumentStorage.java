/*
 * Declares operations on storage addressed by Uri: copying, opening entries, converting to a File,
 * writing, existence checks and deletion, plus reporting its authority string.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface DocumentStorage {
    void copy(Uri source, Uri target) throws IOException;

    StorageEntry open(Uri uri);

    File toFile(Uri uri) throws MalformedUriException, UnsupportedStorageException;

    OutputStream openOutputStream(Uri uri) throws IOException;

    boolean exists(Uri uri);

    void delete(Uri uri) throws IOException;

    String getAuthority();
}
