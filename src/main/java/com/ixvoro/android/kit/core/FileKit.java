/*
 * Checks, deletes, writes and measures files and directories. Null or empty paths count as absent,
 * and write failures are logged instead of thrown.
 */
package com.ixvoro.android.kit.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileKit extends BaseKit {

    FileKit() {

    }

    public boolean exists(final String path) {
        return isNotEmpty(path) && exists(new File(path));
    }

    public boolean exists(final File file) {
        return isNotNull(file) && file.exists();
    }

    public boolean delete(final String path) {
        return isNotEmpty(path) && deleteRecursively(new File(path));
    }

    public boolean deleteRecursively(final File file) {

        if (!exists(file)) {
            return false;
        }

        // Children are removed first because File.delete only removes an empty directory. Their
        // results are ignored, so the return value reflects only this file or directory.
        if (file.isDirectory()) {
            final File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }

        return file.delete();
    }

    public boolean writeFile(final String path, final InputStream stream) {

        return writeFileWithMode(path, stream, false);
    }

    public boolean writeFileWithMode(final String path, final InputStream stream, final boolean append) {

        // Only null is rejected here; an empty path reaches FileOutputStream, and that failure is
        // logged.
        if (isNull(path) || isNull(stream)) {
            return false;
        }

        FileOutputStream output = null;

        try {

            output = new FileOutputStream(path, append);

            getIo().copy(stream, output);

            output.flush();
            return true;
        } catch (Exception e) {
            getLog().logError(e);
        } finally {
            // Closes the caller's input stream as well, so the caller must not reuse it after this
            // call.
            getIo().closeQuietly(stream);
            getIo().closeQuietly(output);
        }

        return false;
    }

    public long sizeOf(final String path) {

        return sizeOf(new File(path));
    }

    /**
     * Sums file lengths recursively. A missing path or an unlistable directory counts as 0, and
     * directories add nothing of their own.
     */
    public long sizeOf(final File file) {
        if (!this.exists(file)) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }

        final File[] childFiles = file.listFiles();
        if (childFiles == null) {
            return 0;
        }
        long total = 0;
        for (File child : childFiles) {
            total += this.sizeOf(child);
        }
        return total;
    }
}
