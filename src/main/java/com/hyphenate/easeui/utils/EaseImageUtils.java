/*
 * Maps image URLs to local file paths, masks a picture into a nine-patch bubble shape, and sizes
 * chat image views before Glide loads into them with a shared rounded-corner transformation. The
 * path helpers take the text after a URL's last slash and place it in the SDK image directory,
 * adding a "th" prefix for thumbnails. The transformation handed to Glide is only ever created by
 * init, so init must run before loadroundedIamge.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

public class EaseImageUtils extends ImageUtils {
	public static String getImagePath(String remoteUrl){
        // With no slash, lastIndexOf gives -1, so the whole string is used; "a/b/c.jpg" gives
        // "c.jpg".
        String fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String imagePath = PathUtil.getInstance().getImagePath() + "/" +fileName;
        EMLog.d("msg", "image path:" + imagePath);
        return imagePath;
	}
	
	public static String getThumbnailImagePath(String thumbRemoteUrl){
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
		// A URL ending in "x.png" maps to the image directory plus "/thx.png", kept apart from the
		// full-size copy.
		String path = PathUtil.getInstance().getImagePath() + "/" + "th"
				+ thumbImageName;
        EMLog.d("msg", "thum image path:" + path);
        return path;
	}
	
    /**
     * get bitmap with round corner
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap_bg, Bitmap bitmap_in) {
        // Both bitmaps are dereferenced below, so null is rejected up front.
        if(bitmap_bg==null || bitmap_in==null) {
            throw new RuntimeException("bitmap_bg or bitmap_in must not be null");
        }
        // 实际图片大小
        int srcWidth = bitmap_in.getWidth();
        int srcHeight = bitmap_in.getHeight();
        // Output takes bitmap_in's size, and both rects cover it fully, so bitmap_in is drawn
        // unscaled.
        Bitmap outBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, srcWidth, srcHeight);
        Rect bitmapRect = new Rect(0, 0, srcWidth, srcHeight);
        paint.setAntiAlias(true);
        // 绘制外层图片
        NinePatch patch = new NinePatch(bitmap_bg, bitmap_bg.getNinePatchChunk(), null);
        // The nine-patch is stretched over the whole output; its alpha becomes the mask for the
        // next draw.
        patch.draw(canvas, rect);
        // 设置混合模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // With SRC_IN, bitmap_in's pixels survive only where the bubble was drawn, scaled by the
        // bubble's alpha.
        canvas.drawBitmap(bitmap_in, bitmapRect, rect, paint);
        return outBitmap;
    }

    public static Bitmap getRoundCornerImage(Bitmap bitmap_bg, Bitmap bitmap_in, int width, int height) {
        if(bitmap_bg==null || bitmap_in==null) {
            throw new RuntimeException("bitmap_bg or bitmap_in must not be null");
        }
        // 实际图片大小
        int srcWidth = bitmap_in.getWidth();
        int srcHeight = bitmap_in.getHeight();
        Bitmap outBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, srcWidth, srcHeight);
        Rect bitmapRect = new Rect(0, 0, srcWidth, srcHeight);
        paint.setAntiAlias(true);
        // 绘制外层图片
        NinePatch patch = new NinePatch(bitmap_bg, bitmap_bg.getNinePatchChunk(), null);
        patch.draw(canvas, rect);
        // 设置混合模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap_in, bitmapRect, rect, paint);
        return outBitmap;
    }

    private static RoundedCornersTransformation roundedCornersTransformation;
    public static void init(Context context){
        // Only the first call builds the instance; later calls keep it.
        if(roundedCornersTransformation==null){
            roundedCornersTransformation=new RoundedCornersTransformation(context,30,0, RoundedCornersTransformation.CornerType.ALL);
        }
    }
    public static void loadroundedIamge(Context context, String message, ImageView imageView, int width, int height, int maxWidth) {
        // Images taller than 1028 get a fixed 200dp height and wrap-content width whatever their
        // width.
        if (height > 1028) {
            ViewGroup.LayoutParams devParams = imageView.getLayoutParams();
            devParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            devParams.height = UiUtils.dp2px(200);
            imageView.setLayoutParams(devParams);
        } else {
            double scale;
            ViewGroup.LayoutParams devParams = imageView.getLayoutParams();
            // Both sides below maxWidth: the raw dimensions are used as dp.
            if (width < maxWidth && height < maxWidth) {
                devParams.width = UiUtils.dp2px(width);
                devParams.height = UiUtils.dp2px(height);
            } else if (height < width) {
                // Wide image: width pinned to maxWidth, height scaled; width 800, height 400,
                // maxWidth 200 gives scale 0.25, so 200 by 100.
                scale = (float) maxWidth / width;
                if (scale > 1.0f) {
                    scale = 1.0f;
                }
                devParams.width = UiUtils.dp2px(maxWidth);
                devParams.height = UiUtils.dp2px((int) (scale * height));
            } else if (width < height) {
                // Tall image: width 300, height 600, maxWidth 200 gives scale 1/3, so 100 by 200.
                scale = (float) maxWidth / height;
                if (scale > 1.0f) {
                    scale = 1.0f;
                }
                devParams.width = UiUtils.dp2px((int) (scale * width));
                devParams.height = UiUtils.dp2px(maxWidth);
            } else if (height == width) {
                devParams.width = UiUtils.dp2px(maxWidth);
                devParams.height = UiUtils.dp2px(maxWidth);
            }
            imageView.setLayoutParams(devParams);
        }
        // message is passed to Glide as the image source, and the view's layout has already been
        // sized above.
        Glide
                .with(context)
                .load(message)
                .bitmapTransform(roundedCornersTransformation)
                .into(imageView);
    }
}
