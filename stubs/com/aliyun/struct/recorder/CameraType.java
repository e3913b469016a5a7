/* Stand-in for the Aliyun short-video SDK (com.aliyun.struct.recorder): which camera records. */
package com.aliyun.struct.recorder;

import android.hardware.Camera;

public enum CameraType {
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT),
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK);

    private final int mFacing;

    CameraType(int facing) {
        mFacing = facing;
    }

    public int getFacing() {
        return mFacing;
    }
}
