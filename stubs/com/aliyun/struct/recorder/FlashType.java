/* Stand-in for the Aliyun short-video SDK (com.aliyun.struct.recorder): the flash mode while recording. */
package com.aliyun.struct.recorder;

import android.hardware.Camera;

public enum FlashType {
    ON(Camera.Parameters.FLASH_MODE_TORCH),
    OFF(Camera.Parameters.FLASH_MODE_OFF),
    AUTO(Camera.Parameters.FLASH_MODE_AUTO);

    private final String mMode;

    FlashType(String mode) {
        mMode = mode;
    }

    public String getFlashMode() {
        return mMode;
    }
}
