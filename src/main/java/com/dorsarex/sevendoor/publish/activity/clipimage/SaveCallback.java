package com.dorsarex.sevendoor.publish.activity.clipimage;

import android.net.Uri;

/**
 * This callback is invoked when an asynchronous save operation either succeeds or fails.
 */
public interface SaveCallback extends Callback {
    /**
     * Invoked when an asynchronous save operation has completed.
     */
    void onSuccess(Uri outputUri);

    /**
     * Invoked when an asynchronous save operation fails.
     */
    @Override
    void onError();
}
