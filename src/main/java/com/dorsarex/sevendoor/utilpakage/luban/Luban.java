/*
 * Compresses a picture file: get first reads only the image bounds to decide whether work is
 * needed, then decodes at a power-of-two sample size, scales the longer side down to MAX_SIDE and
 * writes a JPEG at QUALITY. load must be called before get, or get throws.
 */
package com.dorsarex.sevendoor.utilpakage.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload: Luban.with(context).load(file).get() gives a JPEG copy in the
 * cache folder whose longer side is at most 1280 px. Files that are not images, and images under
 * 100 KB, are handed back unchanged.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final long SMALL = 100 * 1024;
    private static final int QUALITY = 75;

    private final Context mContext;
    private File mFile;

    private Luban(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    /** Compresses on the calling thread. */
    public File get() throws IOException {
        if (mFile == null || !mFile.exists()) {
            throw new IOException("no image file to compress");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getPath(), bounds);
        // Bounds that stay at 0 mean the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return mFile;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Both must hold to skip: a 1000 px image of 300 KB is still re-encoded.
        if (longer <= MAX_SIDE && mFile.length() < SMALL) {
            return mFile;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Finds the largest power of two that keeps the decoded longer side at least MAX_SIDE: for
        // 5000 px, 2 gives 2500 and 4 would give 1250, so the sample is 2 and the scaling below
        // brings 2500 down to 1280.
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), options);
        if (bitmap == null) {
            return mFile;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same bitmap, which must not be recycled here.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(mContext.getCacheDir(), "luban");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
