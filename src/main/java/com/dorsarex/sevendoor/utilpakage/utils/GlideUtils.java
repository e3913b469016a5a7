/*
 * Loads images into ImageViews through Glide, with fixed placeholders, circle, rounded or blur
 * transformations, and sizing of the view from the decoded bitmap. Most loads are static methods;
 * the instance loaders, reached through the newInstance singleton, use the shared transformations
 * that only init creates, so init must run before any circle or rounded load. Several methods
 * first decode a Bitmap into a SimpleTarget to read its width and height, then set the view's
 * layout params. anewImageview and anewImageview2 apply the same box-fitting rule to dimensions
 * the caller already knows.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.home.view.LogUtil;
import com.dorsarex.sevendoor.publish.view.GlideRoundTransform;
import com.dorsarex.sevendoor.utilpakage.com.example.utilspackage.BlurTransformation;
import com.dorsarex.sevendoor.utilpakage.com.example.utilspackage.CropCircleTransformation;
import com.dorsarex.sevendoor.utilpakage.com.example.utilspackage.RoundedCornersTransformation;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.dorsarex.sevendoor.wheadline.util.CopyUtils;

import java.io.File;

public class GlideUtils {
    /**
     * Shared transformations, all null until init builds them; loadCircleImageView and the
     * instance loaders hand them straight to Glide, so those calls depend on init having run
     * first.
     */
    private static BlurTransformation blurTransformation;
    private static CropCircleTransformation cropCircleTransformation;
    private static RoundedCornersTransformation roundedCornersTransformation;

    /**
     * Base url loader: dontAnimate sets the result with no transition, and resorceId shows while
     * loading. The two overloads below differ only in the placeholder they pass.
     */
    public static void loadImageView(Context mContext, String url, ImageView mImageView, int resorceId) {
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .placeholder(resorceId).into(mImageView);
    }

    public static void loadImageView(Context mContext, String url, ImageView mImageView) {
        loadImageView(mContext, url, mImageView, R.mipmap.placeholder_img_16_9);
    }

    public static void loadImageViewInvate(Context mContext, String url, ImageView mImageView) {
        loadImageView(mContext, url, mImageView, R.mipmap.placeholder_370_220);
    }

    public static void loadHeadImageView(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext).load(url).dontAnimate().placeholder(R.drawable.my_morentouxiang_icon).into(mImageView);
    }

    /**
     * Circle crop through the shared cropCircleTransformation, so init must already have run.
     */
    public static void loadCircleImageView(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.my_morentouxiang_icon)
                .bitmapTransform(cropCircleTransformation)
                .into(mImageView);
    }

    public static void loadGif(Context mContext, ImageView mImageView, int GifID) {
        loadGif(mContext, mImageView, GifID, R.mipmap.placeholder_img);
    }

    /**
     * DiskCacheStrategy.SOURCE keeps the original resource data in the disk cache. Exceptions
     * thrown while building the request are caught here and not passed on to the caller.
     */
    private static void loadGif(Context mContext, ImageView mImageView, int GifID, int resorceId) {
        try {
            Glide.with(mContext)
                    .load(GifID)
                    .diskCacheStrategy( DiskCacheStrategy.SOURCE)
                    .placeholder(resorceId)
                    .into( mImageView );
        } catch (Exception e) {
        }

    }

    /**
     * Loads a resource id rather than a url, with the generic placeholder.
     */
    public static void loadImageView(Context mContext, int resorceId, ImageView mImageView) {
        Glide.with(mContext)
                .load(resorceId)
                .placeholder(R.mipmap.placeholder_img).into(mImageView);
    }


    /**
     * Builds a new GlideRoundTransform from round on every call instead of sharing one.
     */
    public static void loadRoundImageView(Context mContext, String url, ImageView mImageView, final int round) {
        Glide.with(mContext).load(url).transform(new GlideRoundTransform(mContext, round))
                .placeholder(R.mipmap.placeholder_img_16_9).into(mImageView);
    }


    /**
     * Private, so the only instance is the one GlideUitlsHolder creates.
     */
    private GlideUtils() {
    }


    /**
     * Decodes url as a Bitmap and scales it uniformly so its width equals
     * UiUtils.getScreenWidth(), then sets that new bitmap on imageView; resId shows while loading.
     * Example: screen width 1080 and a 540x300 bitmap give scale 2.0 and a 1080x600 bitmap.
     */
    public static void loadWRAPImage(Context context, String url, final ImageView imageView, int resId) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(resId)
                .into(new SimpleTarget<Bitmap>() {
                    private ViewGroup.LayoutParams layoutParams;
                    private int type;

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int imageViewWidth = UiUtils.getScreenWidth();

                        int bitWidth = resource.getWidth();

                        int bitHeight = resource.getHeight();


                        // Float division; integer division would truncate the ratio, e.g. 1080/720
                        // to 1 instead of 1.5.
                        float scalX = imageViewWidth / (float) bitWidth;
                        Matrix matrix = new Matrix();
                        matrix.postScale(scalX, scalX);
                        // The height scales by the same factor as the width, so the aspect ratio
                        // is kept; filter true smooths the resampling.
                        Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, bitWidth, bitHeight, matrix, true);
                        imageView.setImageBitmap(bitmap);


                    }

                });
    }


    /**
     * Holder idiom: GlideUitlsHolder is initialised on the first call, and the JVM runs class
     * initialisation once, so every call returns the same instance.
     */
    public static GlideUtils newInstance() {

        return GlideUitlsHolder.utils;
    }


    /**
     * Builds all three shared transformations only while all three are still null, so a second
     * call keeps the first set.
     */
    public static void init(Context context) {
        if (cropCircleTransformation == null && blurTransformation == null && roundedCornersTransformation == null) {
            cropCircleTransformation = new CropCircleTransformation(context);
            blurTransformation = new BlurTransformation(context, 20);
            roundedCornersTransformation = new RoundedCornersTransformation(context, 50, 0,
                    RoundedCornersTransformation.CornerType.ALL);
        }
    }

    /**
     * Circle crop with no placeholder, using the transformation init created.
     */
    public void loadYuanIamge(Context context, String url, ImageView imageView) {


        Glide.with(context).load(url).bitmapTransform(cropCircleTransformation).into(imageView);

    }

    /**
     * Uses the shared rounded-corners transformation that init builds with arguments 50, 0 and all
     * corners.
     */
    public void loadroundedIamge(Context context, String url, ImageView imageView) {


        Glide.with(context).load(url).bitmapTransform(roundedCornersTransformation).into(imageView);

    }


    /**
     * errer shows if the load fails and placeholder while it runs.
     */
    public void loadYuanIamgePlace(Context context, String url, int placeholder, int errer, ImageView imageView) {


        Glide.with(context).load(url).error(errer).placeholder(placeholder).bitmapTransform(cropCircleTransformation).into(imageView);

    }

    /**
     * Activity overload of the url circle loader that also shows the fixed head placeholder
     * drawable.
     */
    public void loadYuanIamge(Activity context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .bitmapTransform(cropCircleTransformation)
                .placeholder(R.drawable.my_morentouxiang_icon)
                .into(imageView);
    }


    public void loadYuanIamge(Context context, int resId, ImageView imageView) {


        Glide.with(context).load(resId).bitmapTransform(cropCircleTransformation).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {


        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, Uri url, ImageView imageView) {


        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Activity activity, File path, ImageView imageView) {


        Glide.with(activity).load(path).into(imageView);
    }

    /**
     * override makes Glide decode at wantW by wantH instead of the view's size, and
     * DiskCacheStrategy.ALL caches both the source and that resized result.
     */
    public void overSizeImage(Activity activity, File anyPath, int wantW, int wantH, ImageView imageView) {
        Glide.with(activity)
                .load(anyPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(wantW, wantH).into(imageView);
    }

    /**
     * Shows place at once, decodes url only to read its size, fits the view's layout params into a
     * 220-unit box, then starts a second plain load of url into the sized view; the measured
     * bitmap is never shown itself.
     */
    public static void adapterphone(final Context context, final String url, final ImageView imageView, int place) {
        imageView.setImageResource(place);
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            private ViewGroup.LayoutParams layoutParams;

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int iamgeHeight = resource.getHeight();
                int imageWidth = resource.getWidth();
                layoutParams = imageView.getLayoutParams();

                // Fit the longer side into 220dp, keeping the aspect ratio
                int target = 220;
                // Both sides under 220 keep their natural size: 150x100 gives dp2px(150) by
                // dp2px(100).
                if (imageWidth < target && iamgeHeight < target) {
                    layoutParams.width = UiUtils.dp2px(imageWidth);
                    layoutParams.height = UiUtils.dp2px(iamgeHeight);
                } else {
                    // Landscape: width becomes 220 and height scales by 220/width. Example:
                    // 440x220 gives scale 0.5, so 220 by 110, each passed through dp2px.
                    if (iamgeHeight < imageWidth) {
                        double scale = target / (imageWidth * 1.0f);
                        double scaleHeight = (scale > 1.0) ? 1.0 : scale;
                        layoutParams.width = UiUtils.dp2px(target);
                        layoutParams.height = UiUtils.dp2px((int) (iamgeHeight * scaleHeight));
                    } else if (imageWidth < iamgeHeight) {
                        // Portrait mirrors this: 200x400 gives scale 0.55, so 110 by 220.
                        double scale = target / (iamgeHeight * 1.0f);
                        double scaleWidth = (scale > 1.0) ? 1.0 : scale;
                        layoutParams.width = UiUtils.dp2px((int) (imageWidth * scaleWidth));
                        layoutParams.height = UiUtils.dp2px(target);
                    } else if (iamgeHeight == imageWidth) {
                        // A square with sides of 220 or more becomes 220 by 220.
                        layoutParams.width = UiUtils.dp2px(target);
                        layoutParams.height = UiUtils.dp2px(target);
                    }
                }

                imageView.setLayoutParams(layoutParams);
                // This ordinary load is what actually fills the view after it has been sized.
                GlideUtils.newInstance().loadImage(context, url, imageView);
            }
        });

    }

    /**
     * Sets imageView's layout params from caller-supplied sizes against a target box. Heights over
     * 1028 and portrait shapes get height dp2px(target) and a width floor of 100; every other
     * shape uses the same box rule as adapterphone.
     */
    public static void anewImageview(int weidth, int height, ImageView imageView, int target) {
        // Very tall or portrait images get a fixed height and wrapped width
        if (height > 1028 || height > weidth) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Narrow images are widened to dp2px(100) and centre-cropped, wider ones wrap their
            // content. Example: 80x500 with target 200 gives dp2px(100) by dp2px(200).
            if (weidth < 100) {
                layoutParams.width = UiUtils.dp2px(100);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            layoutParams.height = UiUtils.dp2px(target);
            imageView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Example with target 200: 800x600 gives scale 0.25, so dp2px(200) by dp2px(150);
            // 150x120 keeps its own size.
            if (weidth < target && height < target) {
                layoutParams.width = UiUtils.dp2px(weidth);
                layoutParams.height = UiUtils.dp2px(height);
            } else {
                if (height < weidth) {
                    double scale = target / (weidth * 1.0f);
                    double scaleHeight = (scale > 1.0) ? 1.0 : scale;
                    layoutParams.width = UiUtils.dp2px(target);
                    layoutParams.height = UiUtils.dp2px((int) (height * scaleHeight));
                } else if (weidth < height) {
                    double scale = target / (height * 1.0f);
                    double scaleWidth = (scale > 1.0) ? 1.0 : scale;
                    layoutParams.width = UiUtils.dp2px((int) (weidth * scaleWidth));
                    layoutParams.height = UiUtils.dp2px(target);
                } else if (height == weidth) {
                    layoutParams.width = UiUtils.dp2px(target);
                    layoutParams.height = UiUtils.dp2px(target);
                }
            }
            imageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Like anewImageview, but heights over 1028 scale to CopyUtils.getScreenWidth(context) minus
     * 28 rather than to a fixed height, and portrait images up to 1028 go through the box rule.
     */
    public static void anewImageview2(int weidth, int height, ImageView imageView, int target, Context context) {
        // Very tall images are scaled to the screen width minus a margin
        if (height > 1028) {
            int screenWidth = CopyUtils.getScreenWidth(context);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int with = screenWidth - 28;
            // The float cast keeps the ratio fractional. Example: screen width 1080 and a
            // 1000x2000 image give with 1052, scale 1.052 and height 2104, both then passed
            // through dp2px.
            double scale = ((float) with / weidth);
            layoutParams.width = UiUtils.dp2px(with);
            layoutParams.height = UiUtils.dp2px((int) (scale * height));

            imageView.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (weidth < target && height < target) {
                layoutParams.width = UiUtils.dp2px(weidth);
                layoutParams.height = UiUtils.dp2px(height);
            } else {
                if (height < weidth) {
                    double scale = target / (weidth * 1.0f);
                    double scaleHeight = (scale > 1.0) ? 1.0 : scale;
                    layoutParams.width = UiUtils.dp2px(target);
                    layoutParams.height = UiUtils.dp2px((int) (height * scaleHeight));
                } else if (weidth < height) {
                    double scale = target / (height * 1.0f);
                    double scaleWidth = (scale > 1.0) ? 1.0 : scale;
                    layoutParams.width = UiUtils.dp2px((int) (weidth * scaleWidth));
                    layoutParams.height = UiUtils.dp2px(target);
                } else if (height == weidth) {
                    layoutParams.width = UiUtils.dp2px(target);
                    layoutParams.height = UiUtils.dp2px(target);
                }
            }
            imageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Shows the image at full screen width with its aspect ratio kept. The dialog is dismissed
     * when the load finishes; a failure also shows a toast.
     */
    public static void photowhite(final Activity context, String url, final ImageView imageView, final MProgressDialog mMProgressDialog) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    // Both callbacks return false, leaving Glide's own handling in place, so on
                    // success the SimpleTarget below still receives the bitmap.
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        mMProgressDialog.dismiss();
                        ToastUtils.show("加载失败");
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        mMProgressDialog.dismiss();
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
                        layoutParams.width = screenWidth;
                        // Multiplying before dividing keeps integer rounding small: screen 1080
                        // and a 600x400 bitmap give height 720.
                        layoutParams.height = screenWidth * intrinsicHeight / intrinsicWidth;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }

                });
    }


    /**
     * Builds its own BlurTransformation with 13 on each call, apart from the shared one init
     * creates with 20.
     */
    public void fuzzyImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).bitmapTransform(new BlurTransformation(context, 13))
                .placeholder(R.mipmap.bg_pic).into(imageView);
    }

    public static void loadImageView(Context mContext, String url, ImageView mImageView, int resorceId, boolean is) {
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .placeholder(resorceId).into(mImageView);
    }

    /**
     * Scales bitmap to targeWidth keeping its aspect ratio, crops the top-left area to at most
     * targeWidth by targetHeight and shows it. Returns null when the height is 0 or scaling
     * throws, otherwise imageView. Example: 500x1000, targeWidth 250, targetHeight 300 give ratio
     * 0.5, a 250x500 scaled bitmap and a 250x300 crop from the top.
     */
    public static ImageView scaledBitmapByWidth(Activity activity, Bitmap bitmap, int targeWidth, int targetHeight, ImageView imageView) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapHeight == 0) {
            return null;
        }

        float widthRadio = targeWidth * 1.0f / bitmapWidth * 1.0f;
        int scaledHeight = (int) (bitmapHeight * widthRadio);
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, targeWidth,
                    scaledHeight, true);
        } catch (Exception e) {
            LogUtil.e("--e is " + e);
            return null;
        }
        int scaledBitmapWidth = scaledBitmap.getWidth();
        int scaledBitmapHeight = scaledBitmap.getHeight();
        LogUtil.d("--width radio is " + widthRadio + " targeWidth is " + targeWidth + " bitmapWidth is " + bitmapWidth);
        LogUtil.d("--width radio is " + widthRadio + " targetHeight is " + targetHeight + " bitmapHeight is " + bitmapHeight);
        // Clamping to the scaled size keeps the crop rectangle inside the bitmap, as createBitmap
        // requires; a shorter scaled image is shown whole.
        if (targetHeight >= scaledBitmapHeight) {
            targetHeight = scaledBitmapHeight;
        }

        if (targeWidth >= scaledBitmapWidth) {
            targeWidth = scaledBitmapWidth;
        }

        try {
            Bitmap cropBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, targeWidth, targetHeight);
            // The intermediate is recycled only when it is neither the crop result nor the
            // caller's bitmap, since createBitmap and createScaledBitmap can return their input.
            if (cropBitmap != scaledBitmap && scaledBitmap != bitmap) {
                scaledBitmap.recycle();
            }
            imageView.setImageBitmap(cropBitmap);
        } catch (Exception e) {
            // A failed crop is only logged; imageView is still returned with whatever it showed
            // before.
            LogUtil.e("----e is " + e);
        }
        return imageView;
    }


    /**
     * Holds the single GlideUtils, created the first time newInstance touches this class.
     */
    private static class GlideUitlsHolder {
        private static GlideUtils utils = new GlideUtils();
    }

}
