package com.ixveno.lightlibrary.util;

import com.ixveno.lightlibrary.BaseApplication;

import java.io.File;

/**
 * The app's cache folders (internal and external), e.g. for the cache line of the settings.
 */
public class CacheUtils {

    /**
     * Their size as text, e.g. "0B", "512KB" or "3.25MB".
     */
    public static String getCacheSize() {
        double size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return NumberFormatUtils.formatSize(size) + units[unit];
    }

    /**
     * Deletes everything inside the cache folders, keeping the folders.
     */
    public static void clearCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    FileUtil.deleteFile(child.getAbsolutePath());
                }
            }
        }
    }

    private static File[] cacheDirs() {
        File external = BaseApplication.app.getExternalCacheDir();
        File internal = BaseApplication.app.getCacheDir();
        return external != null ? new File[]{internal, external} : new File[]{internal};
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
