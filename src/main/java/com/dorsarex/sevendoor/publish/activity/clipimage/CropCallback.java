package com.dorsarex.sevendoor.publish.activity.clipimage;

import android.graphics.Bitmap;

/**
 * This callback is invoked when an asynchronous crop operation either succeeds or fails.
 */
public interface CropCallback extends Callback {
    /**
     * Invoked when an asynchronous crop operation has completed.
     *
     * @param cropped The cropped image
     */
    void onSuccess(Bitmap cropped);

    /**
     * Invoked when an asynchronous crop operation fails.
     */
    @Override
    void onError();
}
