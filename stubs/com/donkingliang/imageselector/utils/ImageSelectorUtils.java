/* Stand-in for the ImageSelector library (com.donkingliang.imageselector.utils.ImageSelectorUtils):
 * opens the stand-in ImageSelectorActivity for a result. */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Passes isSingle and maxSelectCount as the extras ImageSelectorActivity reads in onCreate.
 */
public class ImageSelectorUtils {
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
