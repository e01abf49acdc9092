/*
 * Reports free space on the volume holding the app's internal files directory, in whole megabytes.
 * It also resolves a named subfolder of the app's external Pictures directory, creating it when
 * needed. It falls back to internal files storage when no external directory is available or
 * creation fails.
 */
package com.ixvoro.android.zcjb.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    // 获取可用存储容量（单位为MB）
    public static float getAvailableStorageMb(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        StatFs stat = new StatFs(path);
        stat.restat(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Integer division truncates: 4096-byte blocks × 300000 = 1,228,800,000 bytes, which is
        // 1171 MB.
        long availableSize = (blockSize * availableBlocks) / 1024 / 1024;// 剩余存储,MB
        return availableSize;
    }

    /**
     * 如果不存在对应的子文件夹则创建
     */
    public static File getPicturesSubDir(Context context, String subFolder) {
        File folder = null;
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir().getPath());
            }
            folder = new File(dir.getPath() + File.separator + subFolder);
            if (!folder.exists()) {
                // mkdir creates only the last path level, so a nested subFolder with missing
                // parents takes the fallback, where mkdirs creates every level.
                if (!folder.mkdir()) {
                    // Fall back to internal storage and create the subfolder there.
                    folder = new File(context.getFilesDir().getPath() + File.separator + subFolder);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // May be null if an exception came before assignment, and may name a directory that could
        // not be created.
        return folder;
    }
}
