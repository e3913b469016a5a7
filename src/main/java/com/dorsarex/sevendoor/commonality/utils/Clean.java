package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's caches (the settings' "clear cache").
 */
public class Clean {

    /** Deletes everything inside the internal and external cache folders. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
