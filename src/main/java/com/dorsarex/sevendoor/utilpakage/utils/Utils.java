/*
 * Computes the scale that makes a local image file span the screen width, decoding the whole file
 * to read its size and recycling the bitmap afterwards. The Context must be an Activity, since it
 * is cast to read the window size.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.WindowManager;

public class Utils {
    public static float getImageScale(Context context, String photoUrl) {
        // An empty path, a file that fails to decode, or an OutOfMemoryError while decoding all
        // yield the fallback 2.0.
        if (TextUtils.isEmpty(photoUrl)) {
            return 2.0f;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(photoUrl);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return 2.0f;
        }

        int bitMapwidth = bitmap.getWidth();
        int bitMapHeight = bitmap.getHeight();
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        float imgScale = 1.0f;

        // Each matched branch gives screen width over bitmap width, e.g. 1080 / 2160 = 0.5. A
        // bitmap exactly as wide as the screen and no taller, or narrower and exactly as tall,
        // matches none and keeps 1.0.
        if (bitMapwidth > width && bitMapHeight > height) {
            imgScale = width * 1.0f / bitMapwidth;
        } else if (bitMapwidth < width && bitMapHeight < height) {
            imgScale = width * 1.0f / bitMapwidth;
        } else if (bitMapwidth <= width && bitMapHeight > height) {
            imgScale = width * 1.0f / bitMapwidth;
        } else if (bitMapwidth > width && bitMapHeight <= height) {
            imgScale = width * 1.0f / bitMapwidth;
        }
        bitmap.recycle();
        return imgScale;
    }
}
