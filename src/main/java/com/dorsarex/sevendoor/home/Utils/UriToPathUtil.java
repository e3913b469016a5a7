/*
 * Resolves a Uri to a filesystem path string. It returns null for a null Uri, for any scheme other
 * than file or content, or when the lookup fails or throws.
 */
package com.dorsarex.sevendoor.home.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri -> 文件路径: file: 直接取路径, content: 查 MediaStore 的 DATA 列; 取不到时为 null.
 */
public class UriToPathUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // The query asks only for the DATA column. A provider without that column yields
                // index -1, and the method then returns null.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) return cursor.getString(index);
                }
            } catch (Exception e) {
                return null;
            } finally {
                // The cursor is closed on every exit, including the early returns inside the try
                // and catch.
                if (cursor != null) cursor.close();
            }
        }
        return null;
    }
}
