/*
 * Provides static helpers for app file storage. They are rooted at a directory chosen once when
 * the class loads: the external cache directory when external storage counts as available,
 * otherwise the internal files directory. Temp files, resolved paths and the pictures path all
 * hang off that root. The write helpers place files through getFilePath, which rechecks storage on
 * each call and prefers the external files directory of a given type. Failures are reported by
 * return value rather than thrown, and loading the class needs AppConfig to already hold a
 * Context.
 */
package com.ixvoro.android.discovery.util;

import android.os.Environment;
import android.util.Log;

import com.ixvoro.android.discovery.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private static File baseDir;
    private static String SEPARATOR = "/";
    /**
     * 文件类型
     */
    public enum FileType {
        IMG,
        AUDIO,
        VIDEO,
        FILE
    }

    static {
        // Runs once on first use of the class; the choice is not revisited if storage is later
        // mounted or removed.
        if (!isExternalStorageAvailable()) {
            baseDir = AppConfig.getInstance().getContext().getFilesDir();
        } else {
            baseDir = AppConfig.getInstance().getContext().getExternalCacheDir();
        }
    }

    /**
     * 判断外部存储卡是否已经被加载
     */
    public static boolean isExternalStorageAvailable() {
        // Storage that cannot be removed counts as available whatever state it reports.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * Creates an empty, uniquely named file under root/temp, prefixed with the type name plus a
     * random number and ending in .tmp because the suffix is null. Each type name meets the
     * three-character prefix minimum of File.createTempFile. The file is deleted when the VM exits
     * normally. Any IOException, including one caused by a temp directory that could not be made,
     * yields null.
     */
    public static File createTempFile(FileType type){
        try {
            File tempDir = new File(baseDir, "temp");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File tmp = File.createTempFile(type.toString(), null, tempDir);
            tmp.deleteOnExit();
            return tmp;
        } catch (IOException e) {
            return null;
        }

    }

    /**
     * 返回文件路径
     */
    public static String resolvePath(String path) {
        // Only builds a string and checks nothing, e.g. "a/b.jpg" gives root/a/b.jpg.
        return baseDir.getAbsolutePath() + SEPARATOR + path;
    }

    /**
     * 返回图片存储路径
     */
    public static String getPicsDir() {
        // The directory is not created here.
        return baseDir.getAbsolutePath() + "/pics";
    }

    /**
     * 复制文件
     *
     * @param srcFilePath  源文件路径
     * @param destFilePath 目标文件路径
     */
    public static int copyFile(String srcFilePath, String destFilePath) {

        // 0 means success; -1 means an exception while opening, reading or writing. An existing
        // destination is truncated and may be left partly written on failure.
        int result = 0;

        InputStream is = null;
        OutputStream os = null;

        try {
            is = new FileInputStream(srcFilePath);
            os = new FileOutputStream(destFilePath);
            byte[] buffer = new byte[1024];

            int length;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        } finally {
            //关闭流
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    public static boolean exists(String path) {
        File file = new File(path);
        return file.exists();
    }

    private static final String TAG = "FileUtil";

    /**
     * 写byte数组到文件，写数据存储
     */
    public static boolean writeBytesToFile(byte[] bytes, String fileName, String fileDir) {

        boolean result = false;

        File file = new File(getFilePath(fileName, fileDir));
        try {
            // createNewFile returns false when the file already exists, so an existing file is
            // never overwritten and the method returns false.
            if (file.createNewFile()) {
                FileOutputStream os = new FileOutputStream(file);
                try {
                    os.write(bytes);
                    os.flush();
                } finally {
                    // Closing in finally releases the stream even if write throws; that
                    // IOException is caught below and false is returned.
                    os.close();
                }
                result = true;
            }
        } catch (IOException e) {
            Log.e(TAG, "create file error" + e);
        }
        return result;
    }

    /**
     * Returns true only when a new file was created and the whole stream copied into it in 1 KB
     * chunks; an existing file or any exception gives false.
     */
    public static boolean writeStreamToFile(InputStream ins, String fileName, String fileDir) {
        File file = new File(getFilePath(fileName, fileDir));
        try {
            if (file.createNewFile()) {
                FileOutputStream os = new FileOutputStream(file);
                try {
                    //操作字节
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = ins.read(buffer)) != -1) {
                        os.write(buffer, 0, byteCount);
                    }
                } finally {
                    //关闭流
                    try {
                        // The nested finally closes the output even if closing the input throws.
                        ins.close();
                    } finally {
                        os.close();
                    }
                }
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "create file error" + e);
        }
        return false;
    }

    /**
     * Get file path by file dir and name
     *
     * @param fileName file name
     * @param fileDir  file dir in files dir (from {@link android.content.Context#getExternalFilesDir(String)})
     * @return absolute file path
     * @see Environment#DIRECTORY_ALARMS
     * @see Environment#DIRECTORY_DCIM
     * @see Environment#DIRECTORY_DOWNLOADS
     * @see Environment#DIRECTORY_MUSIC
     * @see Environment#DIRECTORY_NOTIFICATIONS
     * @see Environment#DIRECTORY_PICTURES
     * @see Environment#DIRECTORY_PODCASTS
     * @see Environment#DIRECTORY_RINGTONES
     * @see Environment#DIRECTORY_MOVIES
     * @see Environment#DIRECTORY_DOCUMENTS
     */
    public static String getFilePath(String fileName, String fileDir) {

        // When external storage is unavailable, fileDir is ignored and the file goes directly
        // under the root chosen at class load.
        if (!isExternalStorageAvailable()) {
            return resolvePath(fileName);
        } else {
            // Returns null when the directory cannot be provided, which falls back to the root.
            // Otherwise "a.jpg" with Environment.DIRECTORY_PICTURES resolves to a.jpg inside the
            // Pictures folder of the app's external files directory.
            File dir = AppConfig.getInstance().getContext().getExternalFilesDir(fileDir);
            if (dir != null) {
                File file = new File(dir, fileName);
                return file.getAbsolutePath();
            } else {
                return resolvePath(fileName);
            }
        }
    }
}
