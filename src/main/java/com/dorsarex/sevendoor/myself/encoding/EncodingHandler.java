/*
 * Builds a QR code bitmap with ZXing. QRCodeWriter encodes the text into a BitMatrix of the
 * requested size, and each module is then copied into an ARGB pixel array that becomes an Android
 * Bitmap.
 */
package com.dorsarex.sevendoor.myself.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a text (an invite or share link) into a square black-on-white QR code bitmap.
 */
public class EncodingHandler {

    public static Bitmap createQRCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 encodes non-ASCII characters as UTF-8 bytes rather than in the writer's default
        // character set.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Sets a quiet zone of one module instead of ZXing's usual four, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Width and height come from the matrix, not from size, because ZXing returns a larger
        // matrix when size is below the code's minimum.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The index is row-major: with width 300, pixel (x=5, y=2) lands at 2*300+5 = 605.
                // Set modules become opaque black and all others opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
