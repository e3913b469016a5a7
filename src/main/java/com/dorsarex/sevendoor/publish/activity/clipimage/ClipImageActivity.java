/*
 * Lets the user crop an image and hands the saved file back to the caller. onCreate reads a source
 * path and an optional crop mode from the launching intent, then loads the image with Glide into
 * the CropImageView. Tapping a toolbar menu item shows a progress dialog and asks the view to crop
 * and save to a new file in the external cache directory. On success the save callback finishes
 * with RESULT_OK and the saved path under the key that was used for the input.
 */
package com.dorsarex.sevendoor.publish.activity.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.FileUtil;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

import java.io.File;

public class ClipImageActivity extends TitleActivity {

    /**
     * The same key carries the source image in the launching intent and the saved file's path in
     * the result intent.
     */
    public static final String EXTRA_IMAGE_PATH = "path";
    public static final String EXTRA_CROP_MODE = "crop_mode";

    private CropImageView mCropImageView;
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * Both outcomes dismiss the dialog opened by cropAndFinish, but only success finishes the
     * activity, so after an error the user stays on the crop screen.
     */
    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            dismissProgressDialog();
            Bundle bundleE = new Bundle();
            bundleE.putString(EXTRA_IMAGE_PATH, outputUri.getPath());
            Intent intent = new Intent();
            intent.putExtras(bundleE);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addView(R.layout.activity_clip_image,"剪切");

        initMenu();

        String loadImageUrl = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        mCropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // The mode is read as a serializable CropImageView.CropMode; when the extra is absent, the
        // frame defaults to 16:9.
        if(null != getIntent().getSerializableExtra(EXTRA_CROP_MODE)){
            CropImageView.CropMode mode = (CropImageView.CropMode)getIntent().getSerializableExtra(EXTRA_CROP_MODE);
            mCropImageView.setCropMode(mode);
        }else{
            mCropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
        }

        // The bitmap arrives asynchronously, so the crop view stays empty until onResourceReady
        // runs; SOURCE caching keeps the original data on disk.
        Glide.with(mContext).load(loadImageUrl).asBitmap().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmapSource, GlideAnimation<? super Bitmap> animation) {
                mCropImageView.setImageBitmap(bitmapSource);
            }
        });
    }

    private void initMenu(){
        inflateMenu(R.menu.activity_crop_image);
        // Any menu item starts the crop, and returning true marks the click as handled.
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                cropAndFinish();
                return true;
            }
        });
    }

    private void cropAndFinish(){
        showProgressDialog();
        mCropImageView.startCrop(createSaveUri(),mCropCallback,mSaveCallback);
    }

    /**
     * Names the file after the current milliseconds, so 12345 gives 12345cropped.jpg in the
     * external cache directory, and returns it as a file Uri.
     */
    public Uri createSaveUri() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        File file = new File(FileUtil.getExternalCacheDir(),timeStamp + "cropped.jpg");
        return Uri.fromFile(file);
    }
}
