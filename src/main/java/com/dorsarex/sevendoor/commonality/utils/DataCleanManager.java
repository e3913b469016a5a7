/*
 * Adds up the byte sizes of the internal and external cache folders and turns the total into text
 * in 1024-based units. getTotalCacheSize walks each folder with the recursive getFolderSize and
 * passes the sum to getFormatSize.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of the app's caches, as shown in the settings.
 */
public class DataCleanManager {

    /** Internal plus external cache size as text, e.g. "0K", "512.5KB", "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; only the internal
        // size is counted then.
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    /**
     * Null or missing gives 0, a file gives its length, and a folder gives the sum of its
     * children, reached by recursion.
     */
    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable folder, which is counted as empty.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as "0K", e.g. 1000 bytes gives 0.98.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Two decimals, rounded half up, e.g. 524800 bytes gives 512.5 and the text
            // "512.50KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // E.g. 1310720 bytes gives 1280 KB, then 1.25, so "1.25MB".
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // A gigabyte or more always ends here; there is no larger unit.
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
