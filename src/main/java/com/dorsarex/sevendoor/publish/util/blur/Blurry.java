/*
 * Builder whose setters only store fields; onto() then makes a blurred bitmap and sets it as the
 * view's background. The blur scales the source down by sampling, runs a horizontal and then a
 * vertical box pass over the ARGB pixels, and paints the colour over them. With async() the pixel
 * work runs in an AsyncTask and the background is set in onPostExecute.
 */
package com.dorsarex.sevendoor.publish.util.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Blurs a bitmap (downsampled, box blurred, tinted) and sets it as a view's background:
 * Blurry.with(ctx).radius(20).sampling(9).color(c).size(w, h).bitmap(b).async().animate(ms).onto(view).
 */
public class Blurry {
    private final Context mContext;
    private int mRadius = 10;
    /**
     * sampling() keeps this at least 1, so the divisions in blur() never divide by zero.
     */
    private int mSampling = 1;
    private int mColor = Color.TRANSPARENT;
    /**
     * Zero means the source bitmap's own size is used.
     */
    private int mWidth;
    private int mHeight;
    private Bitmap mBitmap;
    private boolean mAsync;
    private int mAnimateMillis;

    private Blurry(Context context) {
        mContext = context;
    }

    public static Blurry with(Context context) {
        return new Blurry(context);
    }

    public Blurry radius(int radius) {
        mRadius = radius;
        return this;
    }

    public Blurry sampling(int sampling) {
        mSampling = Math.max(1, sampling);
        return this;
    }

    public Blurry color(int color) {
        mColor = color;
        return this;
    }

    public Blurry size(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public Blurry bitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public Blurry async() {
        mAsync = true;
        return this;
    }

    public Blurry animate(int millis) {
        mAnimateMillis = millis;
        return this;
    }

    /** Does nothing without a bitmap. */
    public void onto(final View view) {
        if (mBitmap == null) {
            return;
        }
        if (!mAsync) {
            show(view, blur());
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return blur();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                show(view, bitmap);
            }
        }.execute();
    }

    private void show(View view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
        // Fades the view in over mAnimateMillis; 0 skips the fade.
        if (mAnimateMillis > 0) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(mAnimateMillis);
            view.startAnimation(fade);
        }
    }

    private Bitmap blur() {
        int w = mWidth > 0 ? mWidth : mBitmap.getWidth();
        int h = mHeight > 0 ? mHeight : mBitmap.getHeight();
        // Example: a 900x600 source at sampling 9 becomes 100x66, and radius 20 becomes 20/9 = 2;
        // sizes and radius are each kept at least 1.
        int sw = Math.max(1, w / mSampling);
        int sh = Math.max(1, h / mSampling);
        // copy gives a mutable ARGB_8888 bitmap, so setPixels and the Canvas can write to it.
        Bitmap small = Bitmap.createScaledBitmap(mBitmap, sw, sh, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, mRadius / mSampling);
        int[] px = new int[sw * sh];
        small.getPixels(px, 0, sw, 0, 0, sw, sh);
        // Two one-dimensional passes together average a square window of side 2r+1.
        boxBlur(px, sw, sh, r, true);
        boxBlur(px, sw, sh, r, false);
        small.setPixels(px, 0, sw, 0, 0, sw, sh);
        // drawColor blends the tint over the blurred pixels; the default TRANSPARENT leaves them
        // unchanged.
        new Canvas(small).drawColor(mColor);
        return small;
    }

    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        int[] out = new int[px.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line's ends, so edge pixels average fewer
                // neighbours; n counts how many were summed.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    // Pixels are row-major: a horizontal pass reads along a row, a vertical pass
                    // reads down the column at k*w+line.
                    int c = px[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        // Results go to a separate array first, so later pixels in the line still read unblurred
        // inputs.
        System.arraycopy(out, 0, px, 0, px.length);
    }
}
