package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorsarex.sevendoor.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files in the app's cache folders.
 */
public class FileUtil {

    /** Writes the bitmap as JPEG under the app's cache folder and returns the file's path. */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(context), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** The last part of a path, e.g. "a.amr" for "/x/y/a.amr". */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The app's external cache folder, or its internal one when there is no external storage. */
    public static File getExternalCacheDir() {
        return getCacheDir(MyApplication.context);
    }

    private static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }
}
