/*
 * Static bitmap helpers. They estimate size by PNG-encoding in memory, shrink a bitmap toward a
 * size budget, recycle, scale to exact dimensions, centre an image on a transparent canvas, and
 * step JPEG quality down below 100KB. `imageZoom` does its resizing through `scaleWithWH`.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitMapUtils {

    /*
     *  以PNG(质量70)压缩到 ByteArrayOutputStream 后的字节数估算bitmap大小
     *
     *  注：
     *  ByteArrayOutputStream.toByteArray().length是字节的长度，需要转化成KB。
     */
    public static int getBitmapSize(Bitmap bitmap) {
        ByteArrayOutputStream transcodeStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, transcodeStream);
        //需要转化成KB
        byte[] bytes = transcodeStream.toByteArray();
        // Integer division truncates, so anything under 1024 bytes reports 0.
        return bytes.length / 1024;
    }


    /**
     * 非累积性 缩放图像,不适合来回缩放
     * 超过允许的最大大小(KB)时按比例缩小宽高
     */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
        //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 70 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
        byte[] bytes = baos.toByteArray();
        //将字节换成KB
        double mid = bytes.length / 1024;
        //获取bitmap大小 是允许最大大小的多少倍
        double i = mid / maxSize;
        //判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
        if (i > 1.0) {
            //此处用到平方根 将宽度和高度压缩掉对应的平方根倍（保持宽高比不变，缩放图片）
            bitmap = scaleWithWH(bitmap, bitmap.getWidth() / Math.sqrt(i), bitmap.getHeight() / Math.sqrt(i));
        }
        return bitmap;
    }


    /*
        回收 bitmap
     */
    public static void doRecycledIfNot(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * 缩放到指定宽高
     *
     * @param bitmap 原图
     * @param w      要缩放的宽度
     * @param h      要缩放的高度
     * @return 新的bitmap
     */
    public static Bitmap scaleWithWH(Bitmap bitmap, double w, double h) {
        // A zero target dimension or a null bitmap returns the input unchanged.
        if (w == 0 || h == 0 || bitmap == null) {
            return bitmap;
        } else {
            Matrix matrix = new Matrix();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Each factor is target over current, so a 200px width scaled to 100 gets 0.5.
            matrix.postScale((float) (w / width), (float) (h / height));
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * 将图片居中绘制到指定大小的透明画布上
     * */
    public static Bitmap drawWXMiniBitmap(Bitmap foregroundB, int width, int height) {
        //创建一个bitmap
        Bitmap wxBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //将上面创建的bitmap作为一个画板
        Canvas canvas = new Canvas(wxBitmap);
        //1. 绘制画板
        Paint bmpPaint = new Paint();
        canvas.drawBitmap(wxBitmap, 0, 0, bmpPaint);
        //2. 绘制前景
        int fW = foregroundB.getWidth();
        int fH = foregroundB.getHeight();
        // Offsets centre the foreground: a canvas 300 wide with a 200-wide image draws at x 50. A
        // larger image gets negative offsets and is cropped evenly on both sides.
        canvas.drawBitmap(foregroundB, (width - fW) / 2, (height - fH) / 2,
                bmpPaint);

        canvas.save();
        canvas.restore();
        return wxBitmap;
    }

    /**
     * 质量压缩,JPEG格式
     * */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Re-encodes at quality 100, 90, … 0, stopping as soon as the output is at most 100KB or
        // after the quality-0 pass.
        while ( baos.toByteArray().length / 1024>100 && options >= 0) {
            // 清空baos
            baos.reset();
            // 压缩
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // Decodes the last JPEG bytes, so pixel dimensions stay the same and only encoding loss
        // changes.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

}
