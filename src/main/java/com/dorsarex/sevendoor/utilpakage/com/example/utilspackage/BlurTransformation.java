/*
 * Makes a blurred, quarter-size copy for Glide: transform shrinks the source into a pooled or new
 * bitmap, reads its pixels into an array, runs boxBlur along rows and then down columns, and
 * writes the array back. The two one-direction passes together average a square window; outWidth
 * and outHeight are not used.
 */
package com.dorsarex.sevendoor.utilpakage.com.example.utilspackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide transformation: a blurred copy of the image. The image is drawn at a quarter of its size
 * and box-blurred with the given radius (pixels of that small copy), horizontally then vertically.
 */
public class BlurTransformation implements Transformation<Bitmap> {
    private static final int SAMPLING = 4;
    private final BitmapPool mBitmapPool;
    private final int mRadius;

    public BlurTransformation(Context context, int radius) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        mRadius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // Example: an 800 by 600 source becomes 200 by 150. Math.max keeps a source under 4 px
        // wide from asking for a zero-sized bitmap, which createBitmap rejects.
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap result = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        // The quarter scale makes the full source, drawn at 0,0, exactly cover the small bitmap;
        // the filter flag smooths the shrink.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, mRadius, true);
        boxBlur(pixels, width, height, mRadius, false);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return BitmapResource.obtain(result, mBitmapPool);
    }

    /** Averages each pixel with its neighbours up to radius away along one direction. */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] line = new int[length];
        // Each line is copied out first so the averages read the values from before this pass, not
        // pixels it has already changed.
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends: with radius 2, pixel 0 averages pixels 0 to 2
                // (n = 3) while pixel 5 averages 3 to 7 (n = 5).
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending opaque
                    // colours.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[horizontal ? l * width + i : i * width + l] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + mRadius + ", sampling=" + SAMPLING + ")";
    }
}
