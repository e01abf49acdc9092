/*
 * Copies between streams and closes streams or cursors, logging any error on close instead of
 * throwing it.
 */
package com.ixvoro.android.kit.core;

import android.database.Cursor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoKit extends BaseKit {

    IoKit() {

    }

    public byte[] toBytes(final String string) {
        // Uses the platform default charset.
        return isNull(string) ? null : string.getBytes();
    }

    public void copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        if (isNotNull(inputStream) && isNotNull(outputStream)) {
            int read;
            final byte[] bytes = new byte[8192];
            // Stops when read returns -1 at the end of the stream, or 0. If either stream is null,
            // the call does nothing.
            while ((read = inputStream.read(bytes, 0, bytes.length)) > 0) {
                outputStream.write(bytes, 0, read);
            }
        }
    }

    public void closeQuietly(final Closeable closeable) {
        if (isNotNull(closeable)) {
            try {
                closeable.close();
            } catch (Throwable t) {
                getLog().logError(t);
            }
        }
    }

    public void closeQuietly(final Cursor cursor) {
        if (isNotNull(cursor)) {
            try {
                cursor.close();
            } catch (Throwable t) {
                getLog().logError(t);
            }
        }
    }
}
