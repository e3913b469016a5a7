/* Stand-in for the Aliyun short-video SDK (com.aliyun.struct.common): recording quality; the stand-in recorder maps
 * it to a CamcorderProfile. */
package com.aliyun.struct.common;

import android.media.CamcorderProfile;

public enum VideoQuality {
    LD(CamcorderProfile.QUALITY_LOW),
    SD(CamcorderProfile.QUALITY_480P),
    HD(CamcorderProfile.QUALITY_HIGH);

    private final int mProfile;

    VideoQuality(int profile) {
        mProfile = profile;
    }

    public int getCamcorderProfile() {
        return mProfile;
    }
}
