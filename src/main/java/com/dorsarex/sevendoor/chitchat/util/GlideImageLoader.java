/*
 * Implements the image picker's loader with Glide. displayImage loads a local file path into a
 * view, cropped to fill the requested size, and shows a default picture while loading or on
 * failure.
 */
package com.dorsarex.sevendoor.chitchat.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Shows the picker's image files with Glide, at the size asked for.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Glide.with(activity) ties the load to the activity's lifecycle, so it stops when the
        // activity is destroyed.
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Empty: Glide's memory cache is left as is when the picker asks to clear it.
     */
    @Override
    public void clearMemoryCache() {
    }
}
