/*
 * Fits the image with FIT_CENTER and takes a centred frame of the chosen ratio from where the
 * image matrix places the image. onDraw darkens everything outside the frame with four rectangles
 * and outlines the frame. startCrop maps the frame back through the inverse matrix into bitmap
 * pixels, cuts that part out and hands it to the crop callback at once. It then writes a JPEG on a
 * new thread and posts the save result to the main thread. Drawing and cropping both use
 * getFrameRect, so the saved part matches the frame on screen.
 */
package com.dorsarex.sevendoor.publish.activity.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows an image fitted in the view with a centred crop frame of the chosen ratio (the largest one
 * that fits the image), darkens what lies outside it, and crops and saves the framed part.
 */
public class CropImageView extends ImageView {

    /**
     * Width to height of the frame; RATIO_16_9 makes the frame 9/16 as high as it is wide.
     */
    public enum CropMode {
        RATIO_16_9(16, 9), SQUARE(1, 1);

        final int w;
        final int h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /**
     * Used when setCropMode is never called or is given null.
     */
    private CropMode mCropMode = CropMode.RATIO_16_9;
    private final Paint mOverlayPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bound to the main looper, so the save result posted from the worker thread reaches
     * saveCallback on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getFrameRect reads the image matrix that this scale type produces, so the frame always
        // lies inside the shown image.
        setScaleType(ScaleType.FIT_CENTER);
        mOverlayPaint.setColor(0xAA000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode == null ? CropMode.RATIO_16_9 : mode;
        invalidate();
    }

    /** The frame in view coordinates, or null while no image is shown. */
    private RectF getFrameRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Moves the intrinsic bounds to where the image matrix draws them; that matrix works
        // inside the content area, so padding is added afterwards.
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        float w = image.width();
        // Example: for a 1000x600 shown image in 16:9, h = 562.5 fits, so the frame is 1000x562.5;
        // in SQUARE mode h = 1000 exceeds 600, so h becomes 600 and w becomes 600.
        float h = w * mCropMode.h / mCropMode.w;
        if (h > image.height()) {
            h = image.height();
            w = h * mCropMode.w / mCropMode.h;
        }
        float left = image.centerX() - w / 2;
        float top = image.centerY() - h / 2;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = getFrameRect();
        if (frame == null) {
            return;
        }
        // Bands above, below, left and right of the frame cover the outside without overlapping,
        // so each outside pixel is darkened once and the frame stays undimmed.
        canvas.drawRect(0, 0, getWidth(), frame.top, mOverlayPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mOverlayPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mOverlayPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mOverlayPaint);
        canvas.drawRect(frame, mFramePaint);
    }

    /** The framed part of the shown bitmap, or null while there is none. */
    private Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        RectF frame = getFrameRect();
        // Only a BitmapDrawable gives pixels to cut; any other drawable gives null, and startCrop
        // reports an error.
        if (!(d instanceof BitmapDrawable) || frame == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // Removes the padding that getFrameRect added, because the inverse matrix works in content
        // coordinates.
        frame.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(frame);
        // The intrinsic size can differ from the bitmap's pixel size through density scaling; for
        // example, a 2000px-wide bitmap with intrinsic width 1000 gives sx = 2.
        float sx = (float) source.getWidth() / d.getIntrinsicWidth();
        float sy = (float) source.getHeight() / d.getIntrinsicHeight();
        // Clamping to 0 and to what remains of the source keeps createBitmap inside the bitmap
        // when rounding pushes the frame a pixel past an edge.
        int x = Math.max(0, Math.round(frame.left * sx));
        int y = Math.max(0, Math.round(frame.top * sy));
        int w = Math.min(source.getWidth() - x, Math.round(frame.width() * sx));
        int h = Math.min(source.getHeight() - y, Math.round(frame.height() * sy));
        // A frame that rounds down to nothing yields null instead of an invalid createBitmap call.
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createBitmap(source, x, y, w, h);
    }

    /**
     * Crops, hands the bitmap to cropCallback, then writes it as JPEG to saveUri off the main
     * thread and reports to saveCallback on the main thread.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        // Cropping reads the view's drawable and matrix on the calling thread, before any work
        // moves to the background.
        final Bitmap cropped = getCroppedBitmap();
        if (cropped == null) {
            // When there is nothing to crop, both callbacks get onError and no file is written.
            if (cropCallback != null) cropCallback.onError();
            if (saveCallback != null) saveCallback.onError();
            return;
        }
        // cropCallback hears before the file is written, so its success says nothing about whether
        // the save worked.
        if (cropCallback != null) cropCallback.onSuccess(cropped);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                OutputStream out = null;
                try {
                    // saveUri is used only through its path and is opened as a plain file.
                    out = new FileOutputStream(saveUri.getPath());
                    // compress returns false when encoding fails, and that ends in onError; 90 is
                    // the JPEG quality out of 100.
                    saved = cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    Logger.e("crop save failed", e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean ok = saved;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a saveCallback the file is still written; only the report is
                        // skipped.
                        if (saveCallback == null) return;
                        if (ok) {
                            saveCallback.onSuccess(saveUri);
                        } else {
                            saveCallback.onError();
                        }
                    }
                });
            }
        }).start();
    }
}
