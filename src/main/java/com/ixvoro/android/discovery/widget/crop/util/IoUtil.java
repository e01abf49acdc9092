package com.ixvoro.android.discovery.widget.crop.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {
    private IoUtil() {
    }

    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
