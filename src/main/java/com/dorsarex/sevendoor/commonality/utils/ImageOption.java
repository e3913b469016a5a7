package com.dorsarex.sevendoor.commonality.utils;

import android.graphics.Bitmap;

import com.dorsarex.sevendoor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal Image Loader display options for list pictures.
 */
public class ImageOption {
    private static DisplayImageOptions sListOptions;

    /** Cached in memory and on disk, with a placeholder while loading and on failure. */
    public static DisplayImageOptions getListOptions() {
        if (sListOptions == null) {
            sListOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.placeholder_img)
                    .showImageForEmptyUri(R.mipmap.placeholder_img)
                    .showImageOnFail(R.mipmap.placeholder_img)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return sListOptions;
    }
}
