/* Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, from a url or path,
 * a Bitmap or a resource id. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;
    private final Object mSource;

    public UMImage(Context context, String urlOrPath) {
        mSource = urlOrPath;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    @Override
    public String toString() {
        return "image " + mSource;
    }
}
