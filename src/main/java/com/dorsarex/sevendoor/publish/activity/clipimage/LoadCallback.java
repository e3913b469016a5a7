package com.dorsarex.sevendoor.publish.activity.clipimage;

/**
 * This callback is invoked when an asynchronous load operation either succeeds or fails.
 */
public interface LoadCallback extends Callback {
    /**
     * Invoked when an asynchronous load operation has completed.
     */
    void onSuccess();

    /**
     * Invoked when an asynchronous load operation fails.
     */
    @Override
    void onError();
}
